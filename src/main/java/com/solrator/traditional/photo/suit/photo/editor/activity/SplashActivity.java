/*
 * Splash screen: it starts crash reporting, shows the splash layout, picks the orientation by
 * Android version, and after 2000 ms runs SplashDelayRunnable, which receives this activity.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.solrator.traditional.photo.suit.photo.editor.R;
import app.listeners.SplashDelayRunnable;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

public class SplashActivity  extends AppCompatActivity {
	
	@Override
	public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        // On Android O and later the orientation is left unspecified; earlier versions are locked
        // to portrait.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else{
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        goToMain();
	}
	

	public void goToMain(){

		// The Handler is created on the UI thread, so the runnable runs there after 2000 ms.
		new Handler().postDelayed(new SplashDelayRunnable(this), 2000);
	}
}
