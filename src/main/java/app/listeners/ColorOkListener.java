package app.listeners;

import android.content.DialogInterface;

public class ColorOkListener implements c.e.a.a.a_2 {

    public final ColorDialogOpener parent;

    public ColorOkListener(ColorDialogOpener parent) {
        this.parent = parent;
    }

    @Override
    public void a(DialogInterface dialogInterface, int i, Integer[] integers) {
        // The image resource is cleared first so the chosen color i shows as the background.
        parent.activity.backgroundImage.setImageResource(0);
        parent.activity.backgroundImage.setBackgroundColor(i);
    }
}
