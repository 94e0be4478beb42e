/*
 * Opens WorkActivity from HomeActivity with an explicit intent. HomeActivity is not finished, so
 * Back from WorkActivity returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.WorkActivity;

public class OpenWorkListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenWorkListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, WorkActivity.class));
    }
}
