// Stand-in for com.flask.colorpicker's picker view (not served here): a grid of plain colour
// swatches; touching one selects it and tells the listener.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /** Wheel type; kept only so callers can name it. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final int[] SWATCHES = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFF8800
    };

    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int perRow = 6;
    private int selectedColor = SWATCHES[0];
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        for (int color : SWATCHES) {
            colors.add(color);
        }
    }

    /** Sets how many swatches are shown per row. */
    public void setDensity(int density) {
        // Density is the number of swatches per row here, clamped to at least 1; in the library it
        // sets how many colour circles the wheel draws.
        perRow = Math.max(1, density);
        requestLayout();
    }

    /** Sets the colour-selected listener. */
    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the given colour, adding it as a swatch if it is not one already. */
    public void setSelectedColor(int color) {
        if (!colors.contains(color)) {
            colors.add(color);
        }
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private int cellSize() {
        return getWidth() / perRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = (int) (48 * getResources().getDisplayMetrics().density) * perRow;
        }
        int rows = (colors.size() + perRow - 1) / perRow;
        setMeasuredDimension(width, rows * (width / perRow));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = cellSize();
        for (int i = 0; i < colors.size(); i++) {
            int left = (i % perRow) * cell;
            int top = (i / perRow) * cell;
            int inset = colors.get(i) == selectedColor ? cell / 4 : cell / 10;
            paint.setColor(colors.get(i));
            canvas.drawRect(left + inset, top + inset, left + cell - inset, top + cell - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int cell = cellSize();
            if (cell > 0) {
                int column = (int) event.getX() / cell;
                int index = ((int) event.getY() / cell) * perRow + column;
                if (column < perRow && index < colors.size()) {
                    selectedColor = colors.get(index);
                    invalidate();
                    if (listener != null) {
                        listener.onColorSelected(selectedColor);
                    }
                }
            }
        }
        return true;
    }
}
