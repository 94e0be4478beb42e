/*
 * Shows each sticker category, an assets subfolder of folder, as a thumbnail and a capitalised
 * title, and opens that category on tap. Each bind lists the category folder, decodes its first
 * file as the thumbnail and sets the title. A tap on the container goes to
 * StickerCategoryClickListener, which starts StickerActivity with the category path.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;

public class StickerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subfolder names under folder; the constructor receives them as its stickers argument.
     */
    public String[] categories;
    public Activity activity;
    public String folder;

    public StickerCategoryAdapter(Activity activity, String[] stickers, String folder) {
        this.activity = activity;
        this.categories = stickers;
        this.folder = folder;
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so only case 0 in onCreateViewHolder is used.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_sticker_cat, viewGroup, false);
                return new CategoryHolder(view);
            }
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        try {
            CategoryHolder holder = (CategoryHolder) viewHolder;
            try {
                // The first file of the category folder serves as its thumbnail
                String[] children = activity.getAssets().list(this.folder + "/" + categories[position]);
                // An empty category folder makes children[0] throw ArrayIndexOutOfBoundsException,
                // which the inner IOException catch does not handle. The outer catch takes it, so
                // that row never gets its title or click listener.
                InputStream is = activity.getAssets().open(this.folder + "/" + categories[position] + "/" + children[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                holder.thumbnail.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Upper-cases the first character and keeps the rest, so flowers becomes Flowers. An
            // empty name throws StringIndexOutOfBoundsException, which the outer handler catches
            // before the click listener is set.
            holder.title.setText((categories[position].substring(0, 1)).toUpperCase() + categories[position].substring(1));
            holder.container.setOnClickListener(new StickerCategoryClickListener(this, position));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Holds the thumbnail, the title and the LinearLayout that receives taps.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public LinearLayout container;

        public CategoryHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivStciker);
            container = (LinearLayout) itemView.findViewById(R.id.louMain);
            title = (TextView) itemView.findViewById(R.id.tvCat);
        }
    }
}
