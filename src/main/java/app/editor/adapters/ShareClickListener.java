/*
 * Builds a send intent for one saved image and lets the user pick the receiving app. The path is
 * read from the adapter's paths at click time, using the position fixed at construction.
 */
package app.editor.adapters;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

/**
 * Shares the saved image at the position captured when the row was bound.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MyWorkAdapter adapter;
    public final int position;

    public ShareClickListener(MyWorkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/*");
        // The literal strings equal Intent.ACTION_SEND and Intent.EXTRA_STREAM; getUriForFile
        // throws IllegalArgumentException when no provider with this authority covers the file.
        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".fileprovider", new File(adapter.paths.get(position))));
        // Flag 1 grants the receiving app read access to the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.activity.startActivity(Intent.createChooser(share, null));
    }
}
