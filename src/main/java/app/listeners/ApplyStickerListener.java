/*
 * Click handler that opens the text style dialog when a text sticker is current on the decorate
 * screen, and otherwise shows a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ApplyStickerListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ApplyStickerListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Styling is offered only when getCurrentTextView returns a view.
        if (ImageDecorateActivity.getCurrentTextView(this.activity) != null) {
            this.activity.showTextStyleDialog();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
        }
    }
}
