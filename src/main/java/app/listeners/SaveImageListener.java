/*
 * Click handler that saves the decorated image by starting a new SaveImageTask on each click.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class SaveImageListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public SaveImageListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs with the current text view, which may be null, before the save task starts.
        ImageDecorateActivity.clearStickerEditing(activity, ImageDecorateActivity.getCurrentTextView(activity));
        activity.new SaveImageTask(null).execute(new String[0]);
    }
}
