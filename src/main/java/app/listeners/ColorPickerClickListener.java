/*
 * Opens a color picker for text only when ImageDecorateActivity.getCurrentTextView returns a view;
 * otherwise it shows a short toast asking for a text sticker. The dialog's OK button passes the
 * chosen color to ColorPickOkListener. Wheel changes and cancel go to listeners that do nothing,
 * so the font color changes only on OK.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ColorPickerClickListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ColorPickerClickListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ImageDecorateActivity.getCurrentTextView(this.activity) != null) {
            ColorPickerDialogBuilder cb = new ColorPickerDialogBuilder(this.activity);
            cb.setTitle("Choose Color");
            int initialColor = this.activity.getResources().getColor(R.color.colorPrimary);
            // Writes the start color into slot 0 of the builder's initialColor array, so the wheel
            // opens on the colorPrimary resource.
            cb.initialColor[0] = initialColor;
            cb.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            cb.colorPickerView.setDensity(12);
            cb.colorPickerView.addOnColorSelectedListener(new ColorChangeNoOpListener(this));
            cb.setPositiveButton("ok", new ColorPickOkListener(this));
            cb.setNegativeButton("cancel", new DialogNoOpListener(this));
            cb.build().show();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
    }
}
