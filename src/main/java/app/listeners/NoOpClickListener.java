/*
 * Click handler whose click does nothing; its add-background activity argument is not stored.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AddBgActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(AddBgActivity activity) {

    }

    @Override
    public void onClick(View view) {

    }
}
