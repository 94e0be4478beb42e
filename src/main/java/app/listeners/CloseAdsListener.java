/*
 * Click handler that closes the ads screen; it sets no result, so the caller sees RESULT_CANCELED
 * rather than RESULT_OK.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;

public class CloseAdsListener implements View.OnClickListener {
    public final AdsActivity activity;

    public CloseAdsListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
