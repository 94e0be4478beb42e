/*
 * Click handler that cancels the given support AlertDialog; the activity argument is accepted but
 * not kept.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final android.support.v7.app.AlertDialog dialog;

    public DismissDialogListener(ImageDecorateActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // cancel() also fires the dialog's cancel listener, which dismiss() would not.
        this.dialog.cancel();
    }
}
