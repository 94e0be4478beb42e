/*
 * Starts the system camera and has it write its photo to a fixed file on external storage, named
 * by HomeActivity.imageFileName. The result returns to HomeActivity under the request code from
 * HomeActivity.getCameraRequestCode.
 */
package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;

import java.io.File;

public class CameraCaptureListener implements View.OnClickListener {
    public final HomeActivity activity;

    public CameraCaptureListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent cameraintent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(Environment.getExternalStorageDirectory(), HomeActivity.imageFileName);
        // The file is passed as a content URI whose authority is the package name plus
        // ".fileprovider". A FileProvider with that authority must be declared and cover the file,
        // or getUriForFile throws IllegalArgumentException.
        this.activity.startActivityForResult(cameraintent.putExtra("output", FileProvider.getUriForFile(this.activity.getApplicationContext(), this.activity.getPackageName() + ".fileprovider", file)), HomeActivity.getCameraRequestCode(this.activity));
    }
}
