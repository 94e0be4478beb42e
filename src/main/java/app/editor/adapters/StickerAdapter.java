/*
 * Shows stickers stored as image files in one assets folder and returns the tapped one to the
 * caller. Each bind opens folder/name from the assets, decodes it into a Bitmap and sets it on the
 * row. A tap on the row container goes to StickerClickListener, which finishes the activity with
 * that same asset path.
 */
package app.editor.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrator.traditional.photo.suit.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * File names inside folder; each is joined as folder + "/" + name, so folder stickers and name
     * a.png give stickers/a.png.
     */
    public String[] stickers;
    public Activity activity;
    public String folder;

    public StickerAdapter(Activity activity, String[] stickers, String folder) {
        this.activity = activity;
        this.stickers = stickers;
        this.folder = folder;
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type only, so onCreateViewHolder only ever takes case 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_sticker, viewGroup, false);
                return new StickerHolder(view);
            }
            default:
                // Any other view type is rejected.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            StickerHolder holder = (StickerHolder) viewHolder;
            // A failed open is printed and leaves the image unset, but the click listener below is
            // still attached.
            try {
                InputStream is = activity.getAssets().open(this.folder + "/" + stickers[position]);
                // The image is decoded at its stored size; decodeStream returns null for
                // undecodable data, which leaves the row blank.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                holder.image.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.container.setOnClickListener(new StickerClickListener(this, position));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout container;

        public StickerHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivSticker);
            container = (RelativeLayout) itemView.findViewById(R.id.loutMain);
        }
    }
}
