/*
 * Shows background swatches from an array of drawable resource ids and returns the chosen index to
 * the caller. Each bind sets colors[position] as the row image's background. A tap on the row's
 * container passes the position to BackgroundClickListener, which finishes the activity with it.
 */
package app.editor.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrator.traditional.photo.suit.photo.editor.R;

public class BackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource ids, one per row; the array length is the item count.
     */
    public int[] colors;
    public Activity activity;
    public String label;

    public BackgroundAdapter(Activity activity, int[] colors) {
        this.activity = activity;
        this.colors = colors;
        this.label = label;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BackgroundHolder holder = (BackgroundHolder) viewHolder;
        // setBackgroundResource needs a valid drawable or color resource id at this index.
        holder.image.setBackgroundResource(colors[position]);
        // The captured position is the index reported back to the caller.
        holder.container.setOnClickListener(new BackgroundClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_bg, viewGroup, false);
        return new BackgroundHolder(view);
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout container;

        public BackgroundHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivBg);
            container = (RelativeLayout) itemView.findViewById(R.id.loutMain);
        }
    }
}
