/*
 * Closes SaveImageACtivity and reports RESULT_OK to the activity that started it with
 * startActivityForResult.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

public class SaveResultListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public SaveResultListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RESULT_OK must be set before finish() to reach the caller.
        this.activity.setResult(Activity.RESULT_OK);
        // No data Intent is attached, so the caller's onActivityResult receives null data along
        // with RESULT_OK.
        this.activity.finish();
    }
}
