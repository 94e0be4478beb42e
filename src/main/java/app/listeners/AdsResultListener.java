package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;

public class AdsResultListener implements View.OnClickListener {
    public final AdsActivity activity;

    public AdsResultListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // -1 is Activity.RESULT_OK, set before finishing.
        activity.setResult(-1);
        activity.finish();
    }
}
