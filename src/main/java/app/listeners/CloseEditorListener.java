/*
 * Click handler that closes the image decorate screen by finishing its activity, without setting a
 * result or saving anything itself.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class CloseEditorListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public CloseEditorListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
