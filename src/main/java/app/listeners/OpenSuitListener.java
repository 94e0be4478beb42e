/*
 * Click handler that starts the suit selection screen from the photo edit activity and expects a
 * result back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.CopleSuitActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class OpenSuitListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public OpenSuitListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, CopleSuitActivity.class);
        // Request code 14 sets this return apart from the eraser (12) and add-background (13)
        // screens.
        activity.startActivityForResult(intent, 14);
    }
}
