/*
 * Passes the tapped texture's index to applyBackgroundTexture on the hosting editor; the adapter's
 * context must be an ImageDecorateActivity or the cast throws ClassCastException.
 */
package app.editor.adapters;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class TextureClickListener implements View.OnClickListener {
    public final int position;
    public final TextureAdapter adapter;

    public TextureClickListener(TextureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ImageDecorateActivity) adapter.context).applyBackgroundTexture(position);
    }
}
