/*
 * Opens the system image picker for the second photo of PhotoEditActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

/**
 * Picks the second photo from the gallery.
 */
public class WomanSelectClickListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public WomanSelectClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // This request code sets this pick apart from the first photo's, which uses
        // getPhotoRequestCode, when the result arrives.
        this.activity.startActivityForResult(intent, PhotoEditActivity.getSecondPhotoRequestCode(this.activity));
    }
}
