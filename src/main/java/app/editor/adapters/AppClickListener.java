/*
 * Opens the store details page of the tapped app. onClick appends the item's packageName to the
 * fixed store URL and starts an ACTION_VIEW intent from the adapter's activity.
 */
package app.editor.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.StringHelper;

public class AppClickListener implements View.OnClickListener {
    public final int position;
    public final AppAdapter adapter;

    public AppClickListener(AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The list is read at click time, so position must still be a valid index into apps.
        String url = StringHelper.newBuilder("https://play.google.com/store/apps/details?id=").append(adapter.apps.get(position).packageName).toString();

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        adapter.activity.startActivity(i);
    }
}
