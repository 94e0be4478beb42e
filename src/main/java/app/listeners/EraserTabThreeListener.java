/*
 * Switches the background eraser to zoom mode. It clears the static isEdited flag, turns the zoom
 * label black, sets DrawMode.ZOOM on the drawing view and selects the zoom button.
 */
package app.listeners;

import android.support.v4.content.ContextCompat;
import android.view.View;

import app.drawing.DrawMode;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraserTabThreeListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserTabThreeListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackgroundEraserActivity.isEdited = false;
        this.activity.setToolTextColors();
        // This runs after setToolTextColors, and the selection runs after resetToolSelection, so
        // this tab's styling is the last write and is not overwritten.
        this.activity.zoomText.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.black));
        this.activity.drawingView.setDrawMode(DrawMode.ZOOM);
        this.activity.resetToolSelection();
        this.activity.zoomButton.setSelected(true);
    }
}
