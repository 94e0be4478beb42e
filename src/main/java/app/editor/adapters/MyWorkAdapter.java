/*
 * Shows the user's saved images from a list of file paths, each row with delete and share buttons.
 * Glide loads the images with disk caching. Delete goes through DeleteClickListener and
 * DeleteConfirmListener, which remove entries from paths and call notifyDataSetChanged here.
 * ShareClickListener gets the same adapter and position.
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

import java.util.ArrayList;

public class MyWorkAdapter extends RecyclerView.Adapter {

    /**
     * Serves as the context for Glide and the inflater, and as the activity the delete dialog is
     * shown in.
     */
    public Activity activity;
    /**
     * Shared with the delete listeners, which remove entries from it directly; getItemCount reads
     * its size each time.
     */
    public ArrayList<String> paths;

    public MyWorkAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyWorkHolder holder = (MyWorkHolder) viewHolder;
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        requestManager.applyDefaultRequestOptions(requestOptions);
        // Glide loads each path as a local image into the row's ImageView.
        requestManager.load(paths.get(position)).into(holder.getImage());
        
        // Both listeners capture the position at bind time and read paths or activity through this
        // adapter when tapped.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attach false so its layout params apply without adding the
        // view yet.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.list_item_my_work, viewGroup, false);
        return new MyWorkHolder(view);
    }

    public class MyWorkHolder extends RecyclerView.ViewHolder {
        /**
         * image shows the saved picture; the two buttons take the row's delete and share taps.
         */
        public ImageView image, deleteButton, shareButton;

        public MyWorkHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivwork);
            shareButton = (ImageView) itemView.findViewById(R.id.ivShare);
            deleteButton = (ImageView) itemView.findViewById(R.id.ivDelete);
            RelativeLayout container = (RelativeLayout) itemView.findViewById(R.id.lout_main);
        }

        public ImageView getImage() {
            return image;
        }
    }
}
