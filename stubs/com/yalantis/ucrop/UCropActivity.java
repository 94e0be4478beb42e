// Stand-in for the uCrop library's crop screen: copies the input image unchanged to the
// output Uri as PNG and returns at once, with no UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes the input Uri's image, writes it unchanged as PNG to the output path and finishes at
 * once, unlike uCrop, which shows a cropping screen first.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Could not decode " + input);
            }
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent result = new Intent();
            result.putExtra("com.yalantis.ucrop.OutputUri", output);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            Intent result = new Intent();
            result.putExtra("com.yalantis.ucrop.Error", e);
            setResult(96, result);
        }
        finish();
    }
}
