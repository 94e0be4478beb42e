package app.listeners;

import android.graphics.Bitmap;

import c.b.a.g.a.f_2;
import c.b.a.g.b.b_2;

import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class ResultImageTarget extends f_2 {
    public final PhotoEditActivity activity;

    public ResultImageTarget(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object resource, b_2 transition) {
        // Both statics refer to this bitmap. EraseFaceListener needs secondBitmap to be non-null.
        PhotoEditActivity.secondBitmap = PhotoEditActivity.savedBitmap  = (Bitmap) resource;
        this.activity.secondPhotoView.setImageBitmap(PhotoEditActivity.savedBitmap);
    }
}
