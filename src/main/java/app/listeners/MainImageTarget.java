/*
 * Glide target that stores a loaded bitmap as PhotoEditActivity's edited and decorated bitmaps and
 * displays it in the main photo view.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class MainImageTarget extends SimpleTarget {
    public final PhotoEditActivity activity;

    public MainImageTarget(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Both statics point to the same Bitmap object, so drawing into one changes the other.
        PhotoEditActivity.editedBitmap = PhotoEditActivity.decoratedBitmap = (Bitmap) resource;
        this.activity.photoView.setImageBitmap(PhotoEditActivity.decoratedBitmap);
    }
}
