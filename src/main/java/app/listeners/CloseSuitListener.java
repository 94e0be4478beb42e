/*
 * Closes the suit screen on click by finishing the CopleSuitActivity given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.CopleSuitActivity;

public class CloseSuitListener implements View.OnClickListener {
    public final CopleSuitActivity activity;

    public CloseSuitListener(CopleSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
