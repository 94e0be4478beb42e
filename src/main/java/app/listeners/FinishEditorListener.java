/*
 * Click handler that closes the photo edit screen by finishing its activity, without setting a
 * result or saving.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class FinishEditorListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public FinishEditorListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
