/*
 * Handles the color dialog's OK button. It stores the chosen color as fontColor on the owning
 * listener's ImageDecorateActivity, then calls applyFontColor.
 */
package app.listeners;

import android.content.DialogInterface;

public class ColorPickOkListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    public final ColorPickerClickListener owner;

    public ColorPickOkListener(ColorPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        this.owner.activity.fontColor = selectedColor;
        this.owner.activity.applyFontColor();
    }
}
