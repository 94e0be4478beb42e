/*
 * Opens StickerActivity for the tapped category. It passes the category's asset path,
 * folder/category, under "mainCat" and the plain category name under "tiitle". It starts for a
 * result with request code 4, so whatever it returns reaches this adapter's activity under that
 * code.
 */
package app.editor.adapters;

import android.content.Intent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.StickerActivity;

import app.util.StringHelper;

public class StickerCategoryClickListener implements View.OnClickListener {
    public final int position;
    public final StickerCategoryAdapter adapter;

    public StickerCategoryClickListener(StickerCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, StickerActivity.class);
        intent.putExtra("mainCat", StringHelper.newBuilder("").append(adapter.folder).append("/").append(adapter.categories[position]).toString());
        intent.putExtra("tiitle", ""+adapter.categories[position]);
        adapter.activity.startActivityForResult(intent, 4);
    }
}
