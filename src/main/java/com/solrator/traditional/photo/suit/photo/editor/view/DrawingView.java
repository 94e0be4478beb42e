package com.solrator.traditional.photo.suit.photo.editor.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.drawing.DrawMode;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

/**
 * Shows a bitmap centred in the view and lets the user erase parts of it, paint the original
 * back (repair), or pan and pinch-zoom the display. Each erase or repair stroke can be undone
 * and redone.
 */
public class DrawingView extends View {
	/** Mode a new view starts in. */
	public static DrawMode drawMode = DrawMode.ZOOM;

	/** Eraser radius in screen pixels. */
	public static int eraseOffset;

	/** One erase or repair stroke, in bitmap coordinates. */
	private static class Stroke {
		final Path path = new Path();
		Paint paint;
	}

	private final BackgroundEraserActivity activity;
	/** The picture as it came in; never drawn on. */
	private final Bitmap original;
	/** The edited picture, shown on screen and returned by getResultBitmap. */
	private final Bitmap working;
	private final Canvas bitmapCanvas;
	/** Bitmap to screen: centring plus the user's pan and zoom. */
	private final Matrix matrix = new Matrix();
	private final Matrix inverse = new Matrix();
	/** Strokes applied to the original (undo side) and strokes taken back (redo side). */
	private final List<Stroke> strokes = new ArrayList<>();
	private final List<Stroke> undone = new ArrayList<>();

	private DrawMode mode = drawMode;
	/** How far above the finger, in screen pixels, the eraser works. */
	private int pointerDistance;
	/** Stroke being drawn, or null. */
	private Stroke current;
	private int pointerId;
	/** Centre and distance of the fingers at the last zoom event. */
	private float lastX, lastY, lastSpread;

	public DrawingView(BackgroundEraserActivity activity, Bitmap bitmap, int bitmapWidth,
			int bitmapHeight, int screenWidth, int availableHeight) {
		super(activity);
		this.activity = activity;
		original = bitmap;
		working = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		bitmapCanvas = new Canvas(working);
		matrix.setTranslate((screenWidth - bitmapWidth) / 2f, (availableHeight - bitmapHeight) / 2f);
		matrix.invert(inverse);
	}

	public void setDrawMode(DrawMode mode) {
		this.mode = mode;
	}

	public void setEraseOffset(int offset) {
		eraseOffset = offset;
	}

	public void setpointerdistance(int distance) {
		pointerDistance = distance;
	}

	public boolean canUndo() {
		return !strokes.isEmpty();
	}

	public boolean canRedo() {
		return !undone.isEmpty();
	}

	/** Undo: takes back the last stroke. */
	public void reset() {
		if (canUndo()) {
			undone.add(strokes.remove(strokes.size() - 1));
			redraw();
		}
	}

	/** Redo: puts back the last stroke that was taken back. */
	public void clear() {
		if (canRedo()) {
			Stroke stroke = undone.remove(undone.size() - 1);
			strokes.add(stroke);
			bitmapCanvas.drawPath(stroke.path, stroke.paint);
			invalidate();
		}
	}

	/** A copy of the edited picture, at the bitmap's size. */
	public Bitmap getResultBitmap() {
		return working.copy(Bitmap.Config.ARGB_8888, true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(working, matrix, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode == DrawMode.ZOOM) {
			zoom(event);
		} else {
			stroke(event);
		}
		invalidate();
		return true;
	}

	/** Replays every stroke onto the original. */
	private void redraw() {
		working.eraseColor(Color.TRANSPARENT);
		bitmapCanvas.drawBitmap(original, 0, 0, null);
		for (Stroke stroke : strokes) {
			bitmapCanvas.drawPath(stroke.path, stroke.paint);
		}
		invalidate();
	}

	/** Erases or repairs along the finger, pointerDistance above it. */
	private void stroke(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			current = null;
			activity.updateUndoState();
			activity.updateRedoState();
			return;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			pointerId = event.getPointerId(0);
			current = new Stroke();
			current.paint = newPaint();
		}
		int index = event.findPointerIndex(pointerId);
		if (current == null || index < 0
				|| (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
			return;
		}
		float[] point = {event.getX(index), event.getY(index) - pointerDistance};
		inverse.mapPoints(point);
		if (action == MotionEvent.ACTION_DOWN) {
			current.path.moveTo(point[0], point[1]);
			strokes.add(current);
			undone.clear();
		}
		current.path.lineTo(point[0], point[1]);
		bitmapCanvas.drawPath(current.path, current.paint);
	}

	/** Paint for a new stroke in the current mode and size. */
	private Paint newPaint() {
		Paint paint = new Paint();
		// Without anti-aliasing, drawing the growing path again leaves the same pixels as
		// replaying it once, so undo and redo give exactly what was on screen.
		paint.setAntiAlias(false);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		// The radius is in screen pixels, so it is scaled back by the zoom.
		paint.setStrokeWidth(2 * inverse.mapRadius(eraseOffset));
		if (mode == DrawMode.ERASE) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		} else {
			paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		}
		return paint;
	}

	/** One finger pans, two fingers pinch-zoom around their centre. */
	private void zoom(MotionEvent event) {
		int action = event.getActionMasked();
		float x = lastX, y = lastY, spread = lastSpread;
		// A lifted finger is left out, so the fingers still down carry on without a jump.
		track(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
		if (action == MotionEvent.ACTION_MOVE) {
			matrix.postTranslate(lastX - x, lastY - y);
			if (spread > 0 && lastSpread > 0) {
				float scale = lastSpread / spread;
				matrix.postScale(scale, scale, lastX, lastY);
			}
			matrix.invert(inverse);
		}
	}

	/** Stores the centre and distance of the first two fingers, leaving out index skip. */
	private void track(MotionEvent event, int skip) {
		float[] p = new float[4];
		int n = 0;
		for (int i = 0; i < event.getPointerCount() && n < 2; i++) {
			if (i != skip) {
				p[2 * n] = event.getX(i);
				p[2 * n + 1] = event.getY(i);
				n++;
			}
		}
		if (n < 2) {
			p[2] = p[0];
			p[3] = p[1];
		}
		lastX = (p[0] + p[2]) / 2;
		lastY = (p[1] + p[3]) / 2;
		lastSpread = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
	}
}
