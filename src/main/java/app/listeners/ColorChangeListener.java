package app.listeners;

public class ColorChangeListener implements c.e.a.g_2 {
    public ColorChangeListener(ColorDialogOpener parent) {

    }

    /**
     * Live color changes are ignored. Only the ok button applies a color.
     */
    @Override
    public void a(int i) {

    }
}
