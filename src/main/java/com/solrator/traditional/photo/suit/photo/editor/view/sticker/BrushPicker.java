/*
 * Draws bitmap stretched into contentBounds, a box centred in the view. Accepted touches go to the
 * view's own ImageTouchListener, which moves and scales the whole view, not the bitmap. onDraw and
 * onTouchEvent both call the overridable contentBounds, so a subclass that widens the box changes
 * drawing and hit-testing together.
 */
package com.solrator.traditional.photo.suit.photo.editor.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.util.ImageTouchListener;

/**
 * Image sticker. The view fills its parent and draws its bitmap in its centre, with a frame while
 * in edit. A touch that starts on the bitmap moves and zooms the whole view; any other touch is
 * not taken, so it reaches the views below.
 */
public class BrushPicker extends View {

    public interface OnBrushSelectedListener {
    }

    public Bitmap bitmap;
    public boolean inEdit;
    public OnBrushSelectedListener operationListener;
    public final Paint framePaint = new Paint();
    public final ImageTouchListener touchListener;

    public BrushPicker(Context context) {
        super(context);
        touchListener = new ImageTouchListener(context);
        framePaint.setStyle(Paint.Style.STROKE);
        // The frame is 2 dp wide, converted to pixels with the screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OnBrushSelectedListener listener) {
        this.operationListener = listener;
    }

    /**
     * Where the content stands in the view, at the given unscaled size.
     */
    public RectF contentBounds(float width, float height) {
        // Example: a view of 1000 by 800 and a size of 200 by 100 give bounds from (400, 350) to
        // (600, 450).
        return new RectF((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
    }

    public RectF contentBounds() {
        // bitmap must be set before the view is drawn or touched, because this reads it.
        return contentBounds(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF bounds = contentBounds();
        canvas.drawBitmap(bitmap, null, bounds, null);
        if (inEdit) {
            canvas.drawRect(bounds, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, so later events of an accepted gesture pass even outside the
        // box. Event coordinates and bounds are both local to the view, so the test follows the
        // view's translation and scale.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !contentBounds().contains(event.getX(), event.getY())) {
            // Declining the down event means the view gets no more of this gesture.
            return false;
        }
        return touchListener.onTouch(this, event);
    }
}
