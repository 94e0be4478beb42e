/*
 * Click handler that shows the texture panel on the decorate screen, hides the text panel and
 * sticker category list, and attaches the texture adapter.
 */
package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ShowPanelListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ShowPanelListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addTextPanel.setVisibility(View.GONE);
        activity.stickerCategoryList.setVisibility(View.GONE);
        activity.textureLayout.setVisibility(View.VISIBLE);
        // The same stored adapter is reattached each time; the sticker folder listeners build a
        // new one instead.
        activity.textureList.setAdapter(activity.textureAdapter);
    }
}
