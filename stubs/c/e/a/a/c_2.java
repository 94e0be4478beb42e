// Stand-in for the colour picker library's dialog builder (obfuscated names kept): wraps the
// swatch view in an AlertDialog with ok and cancel buttons.
package c.e.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import c.e.a.e_2;

public class c_2 {

    /** Initial colours; n[0] is the colour selected when the dialog opens. */
    public Integer[] n = new Integer[5];
    /** The picker view. */
    public e_2 c_4;
    public final AlertDialog.Builder builder;

    public c_2(Context context) {
        c_4 = new e_2(context);
        builder = new AlertDialog.Builder(context).setView(c_4);
    }

    public c_2 a(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The swatches have one shape whatever the wheel type. */
    public c_2 a(e_2.a_2 wheelType) {
        return this;
    }

    public c_2 a(String text, a_2 okListener) {
        builder.setPositiveButton(text, (dialog, which) -> okListener.a(dialog, c_4.getSelectedColor(), n));
        return this;
    }

    public c_2 a(String text, DialogInterface.OnClickListener cancelListener) {
        builder.setNegativeButton(text, cancelListener);
        return this;
    }

    public AlertDialog a() {
        if (n[0] != null) {
            c_4.setSelectedColor(n[0]);
        }
        return builder.create();
    }
}
