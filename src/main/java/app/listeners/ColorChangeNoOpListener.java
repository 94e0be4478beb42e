package app.listeners;

/**
 * Ignores the color passed in; keeps no reference to its owner.
 */
public class ColorChangeNoOpListener implements c.e.a.g_2 {
    public ColorChangeNoOpListener(ColorPickerClickListener colorPickerClickListener) {
    }

    @Override
    public void a(int color) {

    }
}
