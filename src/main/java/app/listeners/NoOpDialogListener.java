/*
 * Dialog button handler that does nothing; ColorDialogOpener uses it for the cancel button.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(ColorDialogOpener parent) {

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
