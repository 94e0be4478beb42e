/*
 * Seek bar listener that sets the opacity of the decorate screen's texture image from the bar's
 * progress; only progress changes do anything.
 */
package app.listeners;

import android.os.Build;
import android.widget.SeekBar;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageDecorateActivity activity;

    public AlphaSeekListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // setImageAlpha exists from API 16, so older devices fall back to setAlpha; progress is
        // passed as is, so 128 gives alpha 128 of 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.textureImage.setImageAlpha(progress);
        } else {
            activity.textureImage.setAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {

    }
}
