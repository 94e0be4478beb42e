/*
 * Ends the sticker picker with RESULT_OK and the tapped sticker's full asset path, folder/name,
 * under the extra "sticker". This is the same path StickerAdapter opened to draw the row, so the
 * caller can load it again.
 */
package app.editor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.StringHelper;

public class StickerClickListener implements View.OnClickListener {
    public final int position;
    public final StickerAdapter adapter;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.putExtra("sticker", StringHelper.newBuilder("").append(adapter.folder).append("/").append(adapter.stickers[position]).toString());
        adapter.activity.setResult(Activity.RESULT_OK, i);
        adapter.activity.finish();
    }
}
