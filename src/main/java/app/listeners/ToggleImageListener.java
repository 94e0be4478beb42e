/*
 * Click handler that opens the add-text dialog with the flag false, the counterpart of
 * ConfirmStickerListener's true.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ToggleImageListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ToggleImageListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showAddTextDialog(false);
    }
}
