package app.listeners;

import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;

public class ColorDialogOpener implements View.OnClickListener {
    public final ImageDecorateActivity activity;

    public ColorDialogOpener(ImageDecorateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        c.e.a.a.c_2 builder = new c.e.a.a.c_2(this.activity);
        builder.a("Choose Color");
        int selectedColor = this.activity.getResources().getColor(R.color.colorPrimary);
        // Starts at colorPrimary. A color reaches the activity only through ColorOkListener on
        // "ok".
        builder.n[0] = selectedColor;
        builder.a(c.e.a.e_2.a_2.FLOWER);
        builder.c_4.setDensity(12);
        builder.c_4.a(new ColorChangeListener(this));
        builder.a("ok", new ColorOkListener(this));
        builder.a("cancel", new NoOpDialogListener(this));
        builder.a().show();
    }
}
