/*
 * Click handler that switches the decorate screen's lower area to the men's sticker categories. It
 * hides the text and texture panels, shows the category list, and builds and attaches a fresh
 * adapter.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

import app.editor.adapters.StickerCategoryAdapter;

public class ManStickerFolderListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ManStickerFolderListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addTextPanel.setVisibility(View.GONE);
        activity.stickerCategoryList.setVisibility(View.VISIBLE);
        activity.textureLayout.setVisibility(View.GONE);
        // A new adapter replaces the stored one on each click, so the activity field matches the
        // adapter the list shows.
        activity.stickerCategoryAdapter = new StickerCategoryAdapter(activity, activity.menStickers, activity.getResources().getString(R.string.stickerfolerman));
        activity.stickerCategoryList.setAdapter(activity.stickerCategoryAdapter);
    }
}
