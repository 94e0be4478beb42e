/*
 * Opens this app's own store listing through an ACTION_VIEW intent, which any app that handles
 * such links may open.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.StringHelper;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;

public class RateAppListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The URL is the fixed details prefix plus the package name; for package com.example.app
        // it ends in "details?id=com.example.app".
        String url = StringHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString();
        Intent store = new Intent("android.intent.action.VIEW");
        store.setData(Uri.parse(url));
        this.activity.startActivity(store);
    }
}
