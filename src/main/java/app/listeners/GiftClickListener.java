/*
 * On click, opens AdsActivity from the save screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

/**
 * Opens the more-apps screen.
 */
public class GiftClickListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public GiftClickListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Started without a request code, so AdsActivity's result code never comes back to this
        // activity.
        this.activity.startActivity(new Intent(this.activity, AdsActivity.class));
    }
}
