/*
 * Click handler that builds and shows a flower-style color picker dialog that starts at the app's
 * primary color. Confirming passes the chosen color to ColorOkListener, which sets it as the
 * decorate screen's background color. Cancel and live wheel changes are wired to listeners that do
 * nothing.
 */
package app.listeners;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ColorDialogOpener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ColorDialogOpener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(this.activity);
        builder.setTitle("Choose Color");
        int selectedColor = this.activity.getResources().getColor(R.color.colorPrimary);
        // Slot 0 of initialColor is the wheel's starting selection.
        builder.initialColor[0] = selectedColor;
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.colorPickerView.setDensity(12);
        builder.colorPickerView.addOnColorSelectedListener(new ColorChangeListener(this));
        // Only this button changes the screen; the other two listeners are empty.
        builder.setPositiveButton("ok", new ColorOkListener(this));
        builder.setNegativeButton("cancel", new NoOpDialogListener(this));
        builder.build().show();
    }
}
