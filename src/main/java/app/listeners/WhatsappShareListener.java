/*
 * Delegates to SaveImageACtivity.shareToApp with a target package name and a label; what happens
 * with them is decided there.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

public class WhatsappShareListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public WhatsappShareListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareToApp("com.whatsapp", "Whatsapp");
    }
}
