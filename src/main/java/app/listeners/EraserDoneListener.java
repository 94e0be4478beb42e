/*
 * Click handler that finishes background erasing. It takes the drawing view's result bitmap and
 * stores it in one of PhotoEditActivity's static bitmaps, chosen by the activity's type. It then
 * returns that type with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class EraserDoneListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserDoneListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = activity.drawingView.getResultBitmap();
        // Type 0 writes editedBitmap; any other value, such as 1, writes secondBitmap.
        if (activity.type == 0) {
            PhotoEditActivity.editedBitmap = bitmap;
        } else {
            PhotoEditActivity.secondBitmap = bitmap;
        }
        Intent intent = new Intent();
        // The type is echoed back with RESULT_OK so the caller knows which bitmap changed.
        intent.putExtra("type", activity.type);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
