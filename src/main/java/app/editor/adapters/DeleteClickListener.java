package app.editor.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertController;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.R;

/**
 * Asks for confirmation before deleting a saved image. The deletion itself runs in
 * DeleteConfirmListener.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final MyWorkAdapter adapter;

    public DeleteClickListener(MyWorkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        a.b.g.a.l.a_2 builder = new a.b.g.a.l.a_2(adapter.activity);
        AlertController.a_2 P = builder.a_5;
        P.h = "Are you sure you want to Delete?";
        P.r = true;
        // Both listeners hold this object, so they act on the position captured when the row was
        // bound.
        final DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this);
        P.i = "DELETE";
        P.k = deleteConfirmListener;
        final DeleteCancelListener deleteCancelListener = new DeleteCancelListener(this);
        P.l = "CANCEL";
        P.n = deleteCancelListener;
        a.b.g.a.l dialog = builder.a();
        dialog.show();
        dialog.c.a(DialogInterface.BUTTON_POSITIVE).setTextColor(adapter.activity.getResources().getColor(R.color.black));
        dialog.c.a(DialogInterface.BUTTON_NEGATIVE).setTextColor(adapter.activity.getResources().getColor(R.color.black));
    }
}
