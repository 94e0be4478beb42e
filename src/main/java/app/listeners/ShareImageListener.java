package app.listeners;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

import java.io.File;

public class ShareImageListener implements View.OnClickListener {
    public final SaveImageACtivity activity;

    public ShareImageListener(SaveImageACtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/*");
        // The authority, package name plus ".fileprovider", must match a declared FileProvider
        // whose paths cover imagePath, or this throws IllegalArgumentException.
        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".fileprovider", new File(this.activity.imagePath)));
        share.setType("image/*");
        // Without this read grant, the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(Intent.createChooser(share, null));
    }
}
