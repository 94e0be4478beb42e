/*
 * Leaves the background eraser by finishing BackgroundEraserActivity. It sets no result itself, so
 * a waiting caller receives whatever result was set earlier, or RESULT_CANCELED if none was.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class FinishEraserListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public FinishEraserListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
