package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

/**
 * Confirms the save screen to its caller.
 */
public class SaveResultListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public SaveResultListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is RESULT_OK; it must be set before finish() to reach the caller.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
