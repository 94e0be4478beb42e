/*
 * Click handler that starts the background eraser for the main image and closes the dialog it was
 * shown from.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class EraseBackgroundListener implements View.OnClickListener {
    public final PhotoEditActivity activity;
    public final android.support.v7.app.AlertDialog dialog;

    public EraseBackgroundListener(PhotoEditActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BackgroundEraserActivity.class);
        // EraserDoneListener stores the result in editedBitmap when the type is 0.
        intent.putExtra("type", 0);
        // Request code 12 is shared with EraseFaceListener; the type extra that comes back tells
        // the two apart.
        this.activity.startActivityForResult(intent, 12);
        this.dialog.dismiss();
    }
}
