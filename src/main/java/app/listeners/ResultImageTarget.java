/*
 * Glide target that makes a loaded bitmap the second image, stored as both secondBitmap and
 * savedBitmap, and shows it in the second photo view.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class ResultImageTarget extends SimpleTarget {
    public final PhotoEditActivity activity;

    public ResultImageTarget(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Once secondBitmap is set, EraseFaceListener opens the eraser instead of only showing a
        // toast.
        PhotoEditActivity.secondBitmap = PhotoEditActivity.savedBitmap  = (Bitmap) resource;
        this.activity.secondPhotoView.setImageBitmap(PhotoEditActivity.savedBitmap);
    }
}
