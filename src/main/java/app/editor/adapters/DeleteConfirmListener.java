/*
 * Deletes the file at the confirmed position, asks the media scanner to refresh, and removes the
 * path from MyWorkAdapter's list. It reads both the adapter and the position through the
 * DeleteClickListener that opened the dialog.
 */
package app.editor.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.util.StringHelper;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The path is looked up again at confirm time, using the position captured when the row
        // was bound.
        File fdelete = new File(this.owner.adapter.paths.get(this.owner.position));
        // A missing file is skipped, but the row is still removed below.
        if (fdelete.exists()) {
            fdelete.delete();
        }
        // Refresh the media store so the gallery no longer lists the deleted image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
            this.owner.adapter.activity.sendBroadcast(mediaScanIntent);
        } else {
            this.owner.adapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(StringHelper.newBuilder("file://").append(Environment.getExternalStorageDirectory()).toString())));
        }
        // Scanning the deleted file's own path lets the media store drop its entry.
        this.owner.adapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.owner.adapter.paths.get(this.owner.position)))));

        // Removing by index shifts later paths down by one; notifyDataSetChanged rebinds every row
        // so their listeners capture the new positions.
        this.owner.adapter.paths.remove(this.owner.position);
        this.owner.adapter.notifyDataSetChanged();
        dialog.cancel();
    }

    public DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }
}
