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

import app.editor.models.AdsItem;

import java.util.List;

/**
 * Lists AdsItem entries. Each row shows the app name and icon, and tapping it opens that app's
 * store page.
 */
public class AppAdapter extends RecyclerView.a_2<RecyclerView.x> {

    public Activity activity;
    public List<AdsItem> apps = null;

    public AppAdapter(Activity activity, List<AdsItem> apps) {
        super();
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int a() {
        return apps.size();
    }

    @Override
    public void b(RecyclerView.x viewHolder, final int position) {
        // Any failure while binding is only printed. If it happens before the last step, the
        // listener from the holder's earlier binding stays in place.
        try {
            final AppHolder holder = (AppHolder) viewHolder;
            holder.name.setText(apps.get(position).name);
            // A TextView runs marquee scrolling only while it is selected.
            holder.name.setSelected(true);

            c.b.a.g.e_2 requestOptions = new c.b.a.g.e_2();
            requestOptions.a(c.b.a.c.b.p.a);
            requestOptions.b(200, 200);
            c.b.a.n requestManager;
            requestManager = c.b.a.c_2.c(activity).b(activity);
            requestManager.a(requestOptions);
            requestManager.a(apps.get(position).icon).a(holder.icon);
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
    public int b(int position) {
        int viewType;
        viewType = 0;
        return viewType;
    }

    @Override
    public RecyclerView.x b(ViewGroup viewGroup, int viewType) {
        // Both known types inflate the same row layout. Any other type throws.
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
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Holder for one app row. Its container is the tap target.
     */
    public class AppHolder extends RecyclerView.x {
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

    public class AdHolder extends RecyclerView.x {
        public AdHolder(View itemView) {
            super(itemView);

        }
    }
}
