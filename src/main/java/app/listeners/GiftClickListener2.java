/*
 * On click, opens AdsActivity from the home screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;

/**
 * Opens the more-apps screen.
 */
public class GiftClickListener2 implements View.OnClickListener {
    public final HomeActivity activity;

    public GiftClickListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Started without a request code, so AdsActivity's result code never comes back to
        // HomeActivity.
        this.activity.startActivity(new Intent(this.activity, AdsActivity.class));
    }
}
