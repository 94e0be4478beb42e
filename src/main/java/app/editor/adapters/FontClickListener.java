package app.editor.adapters;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

/**
 * Forwards a tapped font row's index to applyFont; the adapter's activity must be an
 * ImageDecorateActivity or the cast throws ClassCastException.
 */
public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter fontAdapter, int position) {
        this.adapter = fontAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ImageDecorateActivity) adapter.activity).applyFont(position);
    }
}
