package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

/**
 * Lets the user pick a font color for the current text sticker.
 */
public class ColorPickerClickListener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ColorPickerClickListener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens only when a text sticker is current; otherwise a toast asks the user to add one.
        if (ImageDecorateActivity.getCurrentTextView(this.activity) != null) {
            c.e.a.a.c_2 cb = new c.e.a.a.c_2(this.activity);
            cb.a("Choose Color");
            // Starts from colorPrimary each time, not from the text's present color.
            int initialColor = this.activity.getResources().getColor(R.color.colorPrimary);
            cb.n[0] = initialColor;
            cb.a(c.e.a.e_2.a_2.FLOWER);
            cb.c_4.setDensity(12);
            cb.c_4.a(new ColorChangeNoOpListener(this));
            // Only the ok handler changes the font color; cancel does nothing.
            cb.a("ok", new ColorPickOkListener(this));
            cb.a("cancel", new DialogNoOpListener(this));
            cb.a().show();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Add Text sticker!", Toast.LENGTH_SHORT).show();
    }
}
