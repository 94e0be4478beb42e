/*
 * Shares through SaveImageACtivity.shareToApp, passing the target app's package name and a label
 * string; how both are used is up to shareToApp.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

public class FacebookShareListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public FacebookShareListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareToApp("com.facebook.katana", "Facebook");
    }
}
