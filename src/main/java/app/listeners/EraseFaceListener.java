/*
 * Click handler that opens the background eraser for the second image. It does so only once
 * PhotoEditActivity.secondBitmap is set, and it closes the dialog either way.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class EraseFaceListener implements View.OnClickListener {
    public final PhotoEditActivity activity;
    public final android.support.v7.app.AlertDialog dialog;

    public EraseFaceListener(PhotoEditActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // With no second bitmap, only a toast is shown and no activity starts.
        if (PhotoEditActivity.secondBitmap == null) {
            Toast.makeText(this.activity.getApplicationContext(), "Select First Woman Face!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.activity, BackgroundEraserActivity.class);
            // Type 1 makes EraserDoneListener store the result in secondBitmap instead of
            // editedBitmap.
            intent.putExtra("type", 1);
            this.activity.startActivityForResult(intent, 12);
        }
        // This runs on both paths, so the dialog closes whether or not the eraser started.
        this.dialog.dismiss();
    }
}
