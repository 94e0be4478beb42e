/*
 * Feeds the seek bar to the drawing view's pointer distance on every change, not only when the
 * touch is released.
 */
package app.listeners;

import android.widget.SeekBar;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

public class EraserDistanceListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundEraserActivity activity;

    public EraserDistanceListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Scales the value by three: progress 20 gives a distance of 60, and progress 0 gives 0.
        this.activity.drawingView.setpointerdistance(progress * 3);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
