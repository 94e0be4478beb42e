/*
 * When run, leaves the splash screen. It starts HomeActivity with request code 1 and finishes
 * SplashActivity right away, so Back from the home screen does not return to the splash.
 */
package app.listeners;

import android.content.Intent;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivityForResult(new Intent(this.activity, HomeActivity.class), 1);
        this.activity.finish();
    }
}
