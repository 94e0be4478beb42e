/*
 * Click handler that asks the photo edit screen to show its eraser dialog; it keeps no state
 * beyond the activity reference.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class EditorActionListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public EditorActionListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showEraserDialog();
    }
}
