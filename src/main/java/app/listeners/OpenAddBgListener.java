/*
 * Click handler that starts the add-background screen from the photo edit activity and expects a
 * result back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AddBgActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

public class OpenAddBgListener implements View.OnClickListener {
    public final PhotoEditActivity activity;

    public OpenAddBgListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, AddBgActivity.class);
        // Request code 13 sets this return apart from the eraser (12) and suit (14) screens.
        activity.startActivityForResult(intent, 13);
    }
}
