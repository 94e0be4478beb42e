/*
 * Decides on ads by network state alone, through the ConnectivityManager of the given context.
 */
package com.solrator.traditional.photo.suit.photo.editor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdStatusChecker {
    public Context context;

    public AdStatusChecker(Context context) {
        this.context = context;
    }

    /**
     * True while the device has a connected network.
     */
    public boolean shouldShowAds() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as false.
        return info != null && info.isConnected();
    }
}
