package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class RunTaskListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public RunTaskListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A new SaveBitmapTask runs on every click, with no arguments.
        this.activity.new SaveBitmapTask().execute(new String[0]);
    }
}
