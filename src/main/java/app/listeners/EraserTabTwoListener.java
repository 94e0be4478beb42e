/*
 * Switches the background eraser to repair mode. It clears the static isEdited flag and sets
 * DrawMode.REPAIR on the drawing view. It then turns the repair label black and selects the repair
 * button.
 */
package app.listeners;

import android.support.v4.content.ContextCompat;
import android.view.View;

import app.drawing.DrawMode;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraserTabTwoListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserTabTwoListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackgroundEraserActivity.isEdited = false;
        this.activity.drawingView.setDrawMode(DrawMode.REPAIR);
        this.activity.setToolTextColors();
        // This runs after setToolTextColors, and the selection runs after resetToolSelection, so
        // this tab's styling is the last write and is not overwritten.
        this.activity.repairText.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.black));
        this.activity.resetToolSelection();
        this.activity.repairButton.setSelected(true);
    }
}
