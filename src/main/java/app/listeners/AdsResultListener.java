/*
 * Click handler that closes the ads screen and reports success to the activity that started it.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;

public class AdsResultListener implements View.OnClickListener {
    public final AdsActivity activity;

    public AdsResultListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result must be set before finish() for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
