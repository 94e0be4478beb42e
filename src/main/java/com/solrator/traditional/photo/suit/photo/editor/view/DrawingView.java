/*
 * Keeps the edit in pixels, with original as the source for repair and for undo; show copies
 * pixels into working, which onDraw paints through matrix. Touches go to zoom, which changes
 * matrix and inverse, or to stroke, which maps finger points to bitmap pixels through inverse.
 * strokes and undone hold every edit, so undo rebuilds from original and redo reapplies one
 * stroke.
 */
package com.solrator.traditional.photo.suit.photo.editor.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.drawing.DrawMode;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;

/**
 * Shows a bitmap centred in the view and lets the user erase parts of it, bring the original back
 * (repair), or pan and pinch-zoom the display. Each erase or repair stroke can be undone and
 * redone.
 */
public class DrawingView extends View {
	/** Mode a new view starts in. */
	public static DrawMode drawMode = DrawMode.ZOOM;

	/** Eraser radius in screen pixels. */
	public static int eraseOffset;

	/** One erase or repair stroke: its mode, radius and points, in bitmap pixels. */
	private static class Stroke {
		DrawMode mode;
		float radius;
		/**
		 * Points are stored already mapped to bitmap pixels, so a later replay is unaffected by
		 * any pan or zoom made since.
		 */
		final List<float[]> points = new ArrayList<>();
	}

	private final BackgroundEraserActivity activity;
	/** The edited picture, shown on screen and returned by getResultBitmap. */
	private final Bitmap working;
	/** The picture as it came in, and the edited one, as pixel arrays. */
	private final int[] original, pixels;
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
		// A mutable ARGB_8888 copy, so setPixels works and the caller's bitmap is left alone.
		working = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		// bitmapWidth and bitmapHeight must equal the bitmap's size, because apply and show index
		// pixels with working's own width.
		original = new int[bitmapWidth * bitmapHeight];
		working.getPixels(original, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
		pixels = original.clone();
		// Example: screen width 1080 and bitmap width 800, so the bitmap starts 140 pixels from
		// the left.
		matrix.setTranslate((screenWidth - bitmapWidth) / 2f, (availableHeight - bitmapHeight) / 2f);
		matrix.invert(inverse);
	}

	public void setDrawMode(DrawMode mode) {
		this.mode = mode;
	}

	public void setEraseOffset(int offset) {
		// The field is static, so every DrawingView shares it. A stroke fixes its radius at
		// ACTION_DOWN, so a change takes effect from the next stroke.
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

	/** Undo: takes back the last stroke and replays the others onto the original. */
	public void reset() {
		if (canUndo()) {
			undone.add(strokes.remove(strokes.size() - 1));
			// Erase and repair do not commute, so the picture is rebuilt from original and the
			// remaining strokes are replayed in order.
			System.arraycopy(original, 0, pixels, 0, pixels.length);
			for (Stroke stroke : strokes) {
				apply(stroke, 0);
			}
			show();
		}
	}

	/** Redo: puts back the last stroke that was taken back. */
	public void clear() {
		if (canRedo()) {
			Stroke stroke = undone.remove(undone.size() - 1);
			// Applying only this stroke on top is enough: it was the last one when taken back, and
			// any new stroke clears undone.
			strokes.add(stroke);
			apply(stroke, 0);
			show();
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

	/** Copies the pixels into the bitmap on screen. */
	private void show() {
		working.setPixels(pixels, 0, working.getWidth(), 0, 0, working.getWidth(), working.getHeight());
		invalidate();
	}

	/** Erases or repairs the stroke's round brush along its points, from point index from on. */
	private void apply(Stroke stroke, int from) {
		int width = working.getWidth(), height = working.getHeight();
		// At least 1, so a radius below half a pixel after zooming out still paints.
		int r = Math.max(1, Math.round(stroke.radius));
		for (int i = from; i < stroke.points.size(); i++) {
			float[] end = stroke.points.get(i), start = stroke.points.get(Math.max(0, i - 1));
			// Circle centres are at most r/2 apart along the segment. Example: from (0,0) to
			// (10,0) with r 5, steps is 5 and the centres fall at 0, 2, 4, 6, 8 and 10.
			int steps = (int) Math.ceil(Math.hypot(end[0] - start[0], end[1] - start[1]) * 2 / r) + 1;
			for (int step = 0; step <= steps; step++) {
				int cx = Math.round(start[0] + (end[0] - start[0]) * step / steps);
				int cy = Math.round(start[1] + (end[1] - start[1]) * step / steps);
				for (int y = Math.max(0, cy - r); y <= Math.min(height - 1, cy + r); y++) {
					for (int x = Math.max(0, cx - r); x <= Math.min(width - 1, cx + r); x++) {
						if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) {
							// Erase writes 0, which is fully transparent; repair restores the
							// pixel at the same index from original.
							pixels[y * width + x] = stroke.mode == DrawMode.ERASE ? 0 : original[y * width + x];
						}
					}
				}
			}
		}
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
			// Example for the radius below: at 2x zoom, an eraseOffset of 40 becomes 20 bitmap
			// pixels.
			current.mode = mode;
			// The radius is in screen pixels, so it is scaled back by the zoom.
			current.radius = inverse.mapRadius(eraseOffset);
			// The stroke is added at once, so undo covers a stroke still in progress, and a new
			// stroke drops the redo history.
			strokes.add(current);
			undone.clear();
		}
		int index = event.findPointerIndex(pointerId);
		// Skips other fingers, events such as ACTION_POINTER_DOWN, and a gesture whose ACTION_DOWN
		// arrived while in zoom mode.
		if (current == null || index < 0
				|| (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
			return;
		}
		// Example: with pointerDistance 100, a touch at screen y 500 paints at screen y 400,
		// before mapping.
		float[] point = {event.getX(index), event.getY(index) - pointerDistance};
		inverse.mapPoints(point);
		current.points.add(point);
		apply(current, current.points.size() - 1);
		show();
	}

	/** One finger pans, two fingers pinch-zoom around their centre. */
	private void zoom(MotionEvent event) {
		int action = event.getActionMasked();
		float x = lastX, y = lastY, spread = lastSpread;
		// A lifted finger is left out, so the fingers still down carry on without a jump.
		track(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
		// Down and pointer events only record positions, so a finger landing or lifting never
		// moves the image.
		if (action == MotionEvent.ACTION_MOVE) {
			// The image follows the centre of the fingers, then scales about it. Example: a spread
			// of 100 followed by 150 gives scale 1.5.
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
		// With one finger, the second point copies the first: the centre is that finger and the
		// spread is 0, so one finger only pans.
		if (n < 2) {
			p[2] = p[0];
			p[3] = p[1];
		}
		lastX = (p[0] + p[2]) / 2;
		lastY = (p[1] + p[3]) / 2;
		lastSpread = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
	}
}
