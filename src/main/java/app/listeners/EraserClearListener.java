/*
 * Clears the drawing view, then refreshes the activity's undo and redo state.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraserClearListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserClearListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawingView.clear();
        // Both refreshes run after clear(), so the buttons reflect the history as it stands once
        // clearing is done.
        this.activity.updateUndoState();
        this.activity.updateRedoState();
    }
}
