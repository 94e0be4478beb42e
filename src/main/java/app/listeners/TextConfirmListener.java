/*
 * Confirm handler for the add-text dialog. It stores the typed text as the activity's defaultText,
 * then either replaces the current sticker's text or adds a new text sticker, and cancels the
 * dialog. Empty input keeps the dialog open and shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class TextConfirmListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;
    public final android.support.v7.app.AlertDialog dialog;
    public final EditText textInput;
    public final boolean replaceText;

    public TextConfirmListener(ImageDecorateActivity activity, EditText textInput, boolean replaceText, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.textInput = textInput;
        this.replaceText = replaceText;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // validate the text
        if (textInput.getText().toString().length() > 0) {
            activity.defaultText = this.textInput.getText().toString();
            if (replaceText) {
                // Replace mode needs a current text sticker; ConfirmStickerListener opens the
                // dialog with true only when getCurrentTextView returns a view.
                ImageDecorateActivity.getCurrentTextView(activity).setText(activity.defaultText);
            } else {
                activity.addTextSticker(activity.defaultText);
            }
            this.dialog.cancel();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
        }
    }
}
