/*
 * Closes the work screen on click by finishing the WorkActivity given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.WorkActivity;

public class CloseWorkListener implements View.OnClickListener {
    public final WorkActivity activity;

    public CloseWorkListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
