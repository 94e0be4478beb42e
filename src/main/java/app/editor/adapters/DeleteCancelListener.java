/*
 * Handles the delete dialog's negative button by dismissing it without changing anything.
 */
package app.editor.adapters;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {

    public DeleteCancelListener(DeleteClickListener deleteClickListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
