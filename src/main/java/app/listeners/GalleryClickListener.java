/*
 * Opens the system image picker from HomeActivity on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;

/**
 * Picks an image from the gallery; its result starts the crop.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public GalleryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The request code from HomeActivity tags the picked image when it comes back to that
        // activity's onActivityResult.
        this.activity.startActivityForResult(intent, HomeActivity.getPickRequestCode(this.activity));
    }
}
