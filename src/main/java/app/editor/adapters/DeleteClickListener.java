/*
 * Asks for confirmation before a saved image is deleted from MyWorkAdapter. onClick builds an
 * AlertDialog whose DELETE button runs DeleteConfirmListener, which reaches back into this object
 * for the adapter and position. The CANCEL button just dismisses the dialog.
 */
package app.editor.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.R;

public class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final MyWorkAdapter adapter;

    public DeleteClickListener(MyWorkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Are you sure you want to Delete?");
        // A cancelable dialog can also be closed with back or an outside tap, which deletes
        // nothing.
        builder.setCancelable(true);
        final DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this);
        builder.setPositiveButton("DELETE", deleteConfirmListener);
        final DeleteCancelListener deleteCancelListener = new DeleteCancelListener(this);
        builder.setNegativeButton("CANCEL", deleteCancelListener);
        AlertDialog dialog = builder.create();
        // getButton only returns the buttons after show(), so the colour changes below must follow
        // it.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(adapter.activity.getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(adapter.activity.getResources().getColor(R.color.black));
    }
}
