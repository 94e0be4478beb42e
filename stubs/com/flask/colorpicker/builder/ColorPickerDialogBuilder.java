// Stand-in for com.flask.colorpicker's dialog builder (not served here): wraps the swatch view in
// an AlertDialog with ok and cancel buttons.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {

    /** Initial colours; initialColor[0] is the colour selected when the dialog opens. */
    public Integer[] initialColor = new Integer[5];
    /** The picker view. */
    public ColorPickerView colorPickerView;
    public final AlertDialog.Builder builder;

    /**
     * A public constructor, where the library builds through its static with(context) factory.
     */
    public ColorPickerDialogBuilder(Context context) {
        colorPickerView = new ColorPickerView(context);
        builder = new AlertDialog.Builder(context).setView(colorPickerView);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The swatches have one shape whatever the wheel type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener okListener) {
        builder.setPositiveButton(text, (dialog, which) -> okListener.onClick(dialog, colorPickerView.getSelectedColor(), initialColor));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener cancelListener) {
        builder.setNegativeButton(text, cancelListener);
        return this;
    }

    public AlertDialog build() {
        if (initialColor[0] != null) {
            colorPickerView.setSelectedColor(initialColor[0]);
        }
        return builder.create();
    }
}
