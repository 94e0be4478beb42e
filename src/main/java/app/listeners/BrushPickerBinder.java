/*
 * Pairs the decorate activity with a BrushPicker as a brush-selection listener; the class only
 * stores these two references.
 */
package app.listeners;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

import com.solrator.traditional.photo.suit.photo.editor.view.sticker.BrushPicker;

public class BrushPickerBinder implements BrushPicker.OnBrushSelectedListener {
    public final ImageDecorateActivity activity;
    public final BrushPicker brushPicker;

    public BrushPickerBinder(ImageDecorateActivity activity, BrushPicker brushPicker) {
        this.activity = activity;
        this.brushPicker = brushPicker;
    }
}
