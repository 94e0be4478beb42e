/*
 * Shows suit images from an array of drawable resource ids and returns the tapped index to the
 * caller. It reuses the background row layout and its view ids. Each bind sets suits[position] as
 * the image background and gives the position to SuitClickListener, which finishes the activity
 * with it.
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

public class SuitAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource ids, one per row, passed in as effects; the returned index refers to this
     * array's order.
     */
    public int[] suits;
    public Activity activity;
    public String label;

    public SuitAdapter(Activity activity, int[] effects) {
        this.activity = activity;
        this.suits = effects;
        this.label = label;
    }

    @Override
    public int getItemCount() {
        return suits.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SuitHolder holder = (SuitHolder) viewHolder;
        // setBackgroundResource needs a valid drawable resource id at this index.
        holder.image.setBackgroundResource(suits[position]);
        holder.container.setOnClickListener(new SuitClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_bg, viewGroup, false);
        return new SuitHolder(view);
    }

    public class SuitHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout container;

        public SuitHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivBg);
            container = (RelativeLayout) itemView.findViewById(R.id.loutMain);
        }
    }
}
