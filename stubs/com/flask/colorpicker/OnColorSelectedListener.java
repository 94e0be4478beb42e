// Stand-in for com.flask.colorpicker's colour-selected listener (not served here).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
