/*
 * Passes the seek bar's value to the drawing view as the erase offset.
 */
package app.listeners;

import android.widget.SeekBar;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraseOffsetListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundEraserActivity activity;

    public EraseOffsetListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The offset is applied only when the finger lifts off the bar, so intermediate drag
        // values never reach the drawing view, nor does a value set in code without a touch.
        this.activity.drawingView.setEraseOffset(seekBar.getProgress());
    }
}
