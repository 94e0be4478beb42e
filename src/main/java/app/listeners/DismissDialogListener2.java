/*
 * Closes the rate-us dialog held by SaveImageACtivity and records nothing, unlike RateUsListener,
 * which also stores a flag and opens the store.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

public class DismissDialogListener2 implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public DismissDialogListener2(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateUsDialog.dismiss();
    }
}
