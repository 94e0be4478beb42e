/*
 * Click handler that closes the add-background screen without setting a result, so the caller
 * receives the default RESULT_CANCELED.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AddBgActivity;

public class CloseAddBgListener implements View.OnClickListener {
    public final AddBgActivity activity;

    public CloseAddBgListener(AddBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
