/*
 * Adds centred text on top of the parent's bitmap. contentBounds grows so the box is at least the
 * text plus padding, and the bitmap stretches to fill it. The parent's drawing and touch test call
 * that method, so the frame and touch area grow with the text.
 */
package com.solrator.traditional.photo.suit.photo.editor.view.sticker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Text sticker: an image sticker whose bitmap is the background drawn behind the text, widened to
 * fit the text.
 */
public class ColorPicker extends BrushPicker {

    public interface OnColorSelectedListener {
    }

    public String text = "";
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorSelectedListener colorListener;

    // The callers give the int and the long no meaning.
    public ColorPicker(Context context, int color, long id) {
        super(context);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 30 sp converted to pixels with scaledDensity, so the size follows the user's font scale
        // setting.
        textPaint.setTextSize(30 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String gettext() {
        return text;
    }

    public void setFont(Context context, String assetPath) {
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
        invalidate();
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Overloads rather than overrides the parent's setter; it stores into colorListener and leaves
     * operationListener unchanged.
     */
    public void setOperationListener(OnColorSelectedListener listener) {
        this.colorListener = listener;
    }

    @Override
    public RectF contentBounds() {
        float padding = textPaint.getTextSize() / 2;
        // Example: text size 60, text width 200, bitmap 100 by 50; padding is 30, so the box is
        // 260 by 120.
        return contentBounds(Math.max(bitmap.getWidth(), textPaint.measureText(text) + 2 * padding), Math.max(bitmap.getHeight(), textPaint.getTextSize() + 2 * padding));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bitmap and frame are drawn first, so the text lands on top. Baseline example: view
        // height 800, ascent -56, descent 14 give a baseline of 421, so the text spans 365 to 435
        // and centres on 400.
        super.onDraw(canvas);
        // The baseline sits so that the text is centred in the view.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}
