/*
 * Click handler for one page of HomeActivity's ad pager. It opens the store listing for the
 * package at its index in AdAppsData.packageNames, starting the intent from the adapter's
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.StringHelper;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;

public class StoreLinkListener implements View.OnClickListener {
    public final HomeActivity.AdPagerAdapter adapter;
    public final int index;

    public StoreLinkListener(HomeActivity.AdPagerAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index is read at click time: index 0 opens the first package name, and an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        String url = StringHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(AdAppsData.packageNames[this.index]).toString();
        Intent store = new Intent("android.intent.action.VIEW");
        store.setData(Uri.parse(url));
        this.adapter.activity.startActivity(store);
    }
}
