package app.listeners;

import android.graphics.Bitmap;

import c.b.a.g.a.f_2;
import c.b.a.g.b.b_2;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class MainImageTarget extends f_2 {
    public final PhotoEditActivity activity;

    public MainImageTarget(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        // Both statics now refer to the same Bitmap object.
        PhotoEditActivity.editedBitmap = PhotoEditActivity.decoratedBitmap = (Bitmap) resource;
        this.activity.photoView.setImageBitmap(PhotoEditActivity.decoratedBitmap);
    }
}
