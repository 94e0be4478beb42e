/*
 * Click handler that reopens the add-text dialog in edit mode when a text sticker is current, and
 * otherwise shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ConfirmStickerListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ConfirmStickerListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ImageDecorateActivity.getCurrentTextView(activity) != null) {
            // The flag here is true; ToggleImageListener opens the same dialog with false.
            this.activity.showAddTextDialog(true);
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
