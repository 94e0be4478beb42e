package app.listeners;

import android.content.DialogInterface;

public class ColorOkListener implements com.flask.colorpicker.builder.ColorPickerClickListener {

    public final ColorDialogOpener parent;

    public ColorOkListener(ColorDialogOpener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // The image resource is cleared first so the chosen color shows as the background.
        parent.activity.backgroundImage.setImageResource(0);
        parent.activity.backgroundImage.setBackgroundColor(selectedColor);
    }
}
