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

/**
 * Lists saved images by file path. Each row offers delete and share for its own path.
 */
public class MyWorkAdapter extends RecyclerView.a_2 {

    public Activity activity;
    public ArrayList<String> paths;

    public MyWorkAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int a() {
        // The row count tracks paths, which DeleteConfirmListener shrinks in place.
        return paths.size();
    }

    @Override
    public void b(RecyclerView.x viewHolder, final int position) {
        MyWorkHolder holder = (MyWorkHolder) viewHolder;
        c.b.a.g.e_2 requestOptions = new c.b.a.g.e_2();
        requestOptions.a(c.b.a.c.b.p.a);
        c.b.a.n requestManager;
        requestManager = c.b.a.c_2.a(activity);
        requestManager.a(requestOptions);
        // The image is loaded from the file path string at this position.
        requestManager.a(paths.get(position)).a(holder.getImage());
        
        // These listeners capture the bind-time position. If paths changes order, the rows must be
        // rebound or taps hit the wrong file.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public RecyclerView.x b(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.list_item_my_work, viewGroup, false);
        return new MyWorkHolder(view);
    }

    public class MyWorkHolder extends RecyclerView.x {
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
