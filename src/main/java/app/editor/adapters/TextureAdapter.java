/*
 * Shows texture swatches from an array of drawable resource ids and applies the tapped one in the
 * editor. Unlike the other pickers, it holds a Context rather than an Activity and puts the click
 * listener on the image itself. TextureClickListener casts that context to ImageDecorateActivity
 * and passes the position to applyBackgroundTexture.
 */
package app.editor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrator.traditional.photo.suit.photo.editor.R;

public class TextureAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Drawable ids; their order defines the index sent on tap.
     */
    public int[] textures;

    public TextureAdapter(Context context, int[] textures) {
        this.context = context;
        this.textures = textures;
    }

    @Override
    public int getItemCount() {
        return textures.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TextureHolder holder = (TextureHolder) viewHolder;
        holder.image.setBackgroundResource(textures[position]);
        // Taps are taken by the ImageView, the only view this holder looks up.
        holder.image.setOnClickListener(new TextureClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_texture, viewGroup, false);
        return new TextureHolder(view);
    }

    public class TextureHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TextureHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.images);
        }
    }
}
