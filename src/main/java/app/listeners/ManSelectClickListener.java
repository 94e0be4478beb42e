/*
 * Opens the system image picker for the first photo of PhotoEditActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

/**
 * Picks the first photo from the gallery.
 */
public class ManSelectClickListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public ManSelectClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // This request code sets this pick apart from the second photo's, which uses
        // getSecondPhotoRequestCode, when the result arrives.
        this.activity.startActivityForResult(intent, PhotoEditActivity.getPhotoRequestCode(this.activity));
    }
}
