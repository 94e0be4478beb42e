/*
 * Ignores each color tapped on the wheel, so a color takes effect only through the dialog's OK
 * button.
 */
package app.listeners;

public class ColorChangeNoOpListener implements com.flask.colorpicker.OnColorSelectedListener {
    public ColorChangeNoOpListener(ColorPickerClickListener colorPickerClickListener) {
    }

    @Override
    public void onColorSelected(int color) {

    }
}
