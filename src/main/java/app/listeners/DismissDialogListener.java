package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final a.b.g.a.l dialog;

    /**
     * The activity argument is not kept. Only the dialog is stored.
     */
    public DismissDialogListener(ImageDecorateActivity activity, a.b.g.a.l dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}
