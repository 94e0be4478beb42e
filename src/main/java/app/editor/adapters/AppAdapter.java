/*
 * Shows a list of AdsItem entries, each as a name and an icon, and opens a store page when a row
 * is tapped. getItemViewType returns 0 for every position, so onCreateViewHolder always builds an
 * AppHolder, and onBindViewHolder fills it from the item at that position. Glide loads the icon at
 * 200×200 with disk caching. A tap passes this adapter and the position to AppClickListener, which
 * reads apps and activity back from here.
 */
package app.editor.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.R;

import com.solrator.traditional.photo.suit.photo.editor.model.AdsItem;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Glide context and, through AppClickListener, to start the store intent.
     */
    public Activity activity;
    /**
     * Backing list; getItemCount calls size() on it, so it must be set before the list is shown.
     */
    public List<AdsItem> apps = null;

    public AppAdapter(Activity activity, List<AdsItem> apps) {
        super();
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Any exception while binding is printed and swallowed, so a failing row stays partly
        // bound instead of crashing the list.
        try {
            final AppHolder holder = (AppHolder) viewHolder;
            holder.name.setText(apps.get(position).name);
            // Selecting the TextView is what starts a marquee scroll for long names when the view
            // uses marquee ellipsizing.
            holder.name.setSelected(true);

            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            // Glide decodes the icon to a 200×200 pixel target whatever the source size.
            requestOptions.override(200, 200);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            // Default options set on the manager apply to the load on the next line.
            requestManager.applyDefaultRequestOptions(requestOptions);
            requestManager.load(apps.get(position).url).into(holder.icon);
            // A new listener is made on every bind and captures the position in effect at that
            // bind.
            holder.container.setOnClickListener(new AppClickListener(this, position));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, so onCreateViewHolder always takes the AppHolder branch.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_apps, viewGroup, false);
                return new AppHolder(view);
            }
            case 1: {
                View item = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_apps, viewGroup, false);
                return new AdHolder(item);
            }
            default:
                // Any view type other than 0 or 1 is rejected.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Holds the row's icon, name and tappable container, looked up once per inflated row.
     */
    public class AppHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public RelativeLayout container;

        public AppHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ivAppicon);
            name = (TextView) itemView.findViewById(R.id.tvappname);

            container = (RelativeLayout) itemView.findViewById(R.id.lout_Ads);
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View itemView) {
            super(itemView);

        }
    }
}
