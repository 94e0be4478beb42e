/*
 * Resets the drawing view, then refreshes the activity's undo and redo state.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraserResetListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserResetListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.drawingView.reset();
        // Both refreshes run after reset(), so they show the history as it stands after the reset.
        this.activity.updateUndoState();
        this.activity.updateRedoState();
    }
}
