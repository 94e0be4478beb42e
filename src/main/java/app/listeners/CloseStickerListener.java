/*
 * Closes the sticker screen on click by finishing the StickerActivity given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.StickerActivity;

public class CloseStickerListener implements View.OnClickListener {
    public final StickerActivity activity;

    public CloseStickerListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
