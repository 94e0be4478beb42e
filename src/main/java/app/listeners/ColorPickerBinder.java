/*
 * Pairs the decorate activity with a ColorPicker as a color-selection listener; the class only
 * stores these two references.
 */
package app.listeners;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

import com.solrator.traditional.photo.suit.photo.editor.view.sticker.ColorPicker;

public class ColorPickerBinder implements ColorPicker.OnColorSelectedListener {
    public final ImageDecorateActivity activity;
    public final ColorPicker colorPicker;

    public ColorPickerBinder(ImageDecorateActivity activity, ColorPicker colorPicker) {
        this.activity = activity;
        this.colorPicker = colorPicker;
    }
}
