/*
 * Cancel handler for the color dialog; it does nothing, so closing the dialog leaves the font
 * color as it was.
 */
package app.listeners;

import android.content.DialogInterface;

public class DialogNoOpListener implements DialogInterface.OnClickListener {
    public DialogNoOpListener(ColorPickerClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
