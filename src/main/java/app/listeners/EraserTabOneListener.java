/*
 * Switches the background eraser to erase mode. It clears the static isEdited flag and sets
 * DrawMode.ERASE on the drawing view. It then marks the erase tab by turning its label black and
 * selecting its button.
 */
package app.listeners;

import android.support.v4.content.ContextCompat;
import android.view.View;

import app.drawing.DrawMode;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraserTabOneListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserTabOneListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackgroundEraserActivity.isEdited = false;
        this.activity.drawingView.setDrawMode(DrawMode.ERASE);
        this.activity.setToolTextColors();
        // This runs after setToolTextColors, and the selection runs after resetToolSelection, so
        // this tab's styling is the last write and is not overwritten.
        this.activity.eraseText.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.black));
        this.activity.resetToolSelection();
        this.activity.eraseButton.setSelected(true);
    }
}
