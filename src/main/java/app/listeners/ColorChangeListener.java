/*
 * Ignores live color-wheel changes; the picked color applies only on confirmation.
 */
package app.listeners;

public class ColorChangeListener implements com.flask.colorpicker.OnColorSelectedListener {
    public ColorChangeListener(ColorDialogOpener parent) {

    }

    @Override
    public void onColorSelected(int color) {

    }
}
