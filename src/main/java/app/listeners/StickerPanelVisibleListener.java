/*
 * Click handler that brings up the add-text panel and hides sticker categories and textures, but
 * only when the text panel is gone.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class StickerPanelVisibleListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public StickerPanelVisibleListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only GONE triggers the switch; a VISIBLE or INVISIBLE text panel leaves all three panels
        // as they are.
        if (activity.addTextPanel.getVisibility() == View.GONE) {
            activity.stickerCategoryList.setVisibility(View.GONE);
            activity.textureLayout.setVisibility(View.GONE);
            activity.addTextPanel.setVisibility(View.VISIBLE);
        }
    }
}
