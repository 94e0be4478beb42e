/*
 * Tests the background eraser for the first and second photos, starting from the editor's eraser
 * dialog. choose opens the dialog and returns what the editor started; start checks that it is the
 * eraser with request 12 and builds it. stroke drags horizontally across the bitmap so the erased
 * line lands on the middle row for a given finger-to-brush distance, and alpha reads the result
 * bitmap's alpha relative to that row. The editor and the eraser share bitmaps through
 * PhotoEditActivity's static fields, which resetStatics clears before each test.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static com.solrator.traditional.photo.suit.photo.editor.EditorTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.solrator.traditional.photo.suit.photo.editor.activity.BackgroundEraserActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    @Before
    public void reset() {
        resetStatics();
    }

    /** Chooses in the editor's eraser dialog; returns what the editor started. */
    static IntentForResult choose(PhotoEditActivity editor, int choice) {
        editor.findViewById(R.id.lout_eraser).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    static BackgroundEraserActivity start(IntentForResult r) {
        assertEquals(12, r.requestCode);
        assertEquals(BackgroundEraserActivity.class.getName(), r.intent.getComponent().getClassName());
        return Robolectric.buildActivity(BackgroundEraserActivity.class, r.intent).setup().get();
    }

    /** A stroke that lands on the bitmap's middle row if the eraser works distance px above the finger. */
    static void stroke(BackgroundEraserActivity e, int distance) {
        // Assumes the bitmap is centred horizontally, and runs the stroke from 5 px inside its
        // left edge to 5 px inside its right edge.
        float left = (e.screenWidth - e.bitmapWidth) / 2f, right = left + e.bitmapWidth - 5;
        // The finger sits distance px below the screen's middle, so the erased line falls on the
        // bitmap's middle row.
        float y = e.availableHeight / 2f + distance;
        e.drawingView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, left + 5, y));
        e.drawingView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, right, y));
        e.drawingView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, right, y));
    }

    static int alpha(BackgroundEraserActivity e, int dy) {
        // dy is measured from the middle row; negative values are above it.
        return Color.alpha(e.drawingView.getResultBitmap().getPixel(e.bitmapWidth / 2, e.bitmapHeight / 2 + dy));
    }

    static void assertUndoRedo(BackgroundEraserActivity e, boolean undo, boolean redo) {
        assertEquals(undo, e.undoButton.isEnabled());
        // Each button's enabled state and icon must change together.
        assertEquals(undo ? R.drawable.iv_undo_selected : R.drawable.iv_undo, resId(e.undoButton.getDrawable()));
        assertEquals(redo, e.redoButton.isEnabled());
        assertEquals(redo ? R.drawable.iv_redo_selected : R.drawable.iv_redo, resId(e.redoButton.getDrawable()));
    }

    @Test
    public void erasedFirstPhotoGoesBackToEditor() throws IOException {
        PhotoEditActivity editor = editor();
        IntentForResult r = choose(editor, R.id.ivMen);
        // Type 0 marks the first photo, and the same type comes back in the result.
        assertEquals(0, r.intent.getIntExtra("type", -1));
        BackgroundEraserActivity e = start(r);
        // Zoom is the starting mode; Erase must select its own button and deselect zoom.
        assertTrue(e.zoomButton.isSelected());
        e.findViewById(R.id.lout_Erase).performClick();
        assertTrue(e.eraseButton.isSelected());
        assertFalse(e.zoomButton.isSelected());
        stroke(e, 135);
        // The middle row is erased to alpha 0, while a row 100 px above stays fully opaque.
        assertEquals(0, alpha(e, 0));
        assertEquals(255, alpha(e, -100));

        e.saveButton.performClick();
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        Intent result = shadowOf(e).getResultIntent();
        assertEquals(0, result.getIntExtra("type", -1));
        // Saving writes the erased bitmap into the static editedBitmap, and the editor then shows
        // that same object.
        Bitmap erased = PhotoEditActivity.editedBitmap;
        assertEquals(0, Color.alpha(erased.getPixel(e.bitmapWidth / 2, e.bitmapHeight / 2)));
        shadowOf(editor).receiveResult(r.intent, Activity.RESULT_OK, result);
        assertSame(erased, shown(editor.photoView));
    }

    @Test
    public void secondPhotoEraserNeedsSecondPhotoFirst() throws IOException {
        PhotoEditActivity editor = editor();
        // Without a second photo nothing is started and a toast asks for one.
        assertNull(choose(editor, R.id.ivWomen));
        assertEquals("Select First Woman Face!", ShadowToast.getTextOfLatestToast());

        pick(editor, click(editor, R.id.ivwoman, 6), png("woman", BLUE));
        Wait.until(() -> PhotoEditActivity.secondBitmap != null);
        Bitmap first = PhotoEditActivity.editedBitmap, second = PhotoEditActivity.secondBitmap;
        IntentForResult r = choose(editor, R.id.ivWomen);
        assertEquals(1, r.intent.getIntExtra("type", -1));
        BackgroundEraserActivity e = start(r);
        // The eraser loads the blue second photo, not the red first one.
        assertEquals(BLUE, e.drawingView.getResultBitmap().getPixel(5, 5));
        e.saveButton.performClick();
        Intent result = shadowOf(e).getResultIntent();
        assertEquals(1, result.getIntExtra("type", -1));
        // Saving with type 1 replaces only secondBitmap; editedBitmap stays the same object.
        assertNotSame(second, PhotoEditActivity.secondBitmap);
        assertSame(first, PhotoEditActivity.editedBitmap);
        shadowOf(editor).receiveResult(r.intent, Activity.RESULT_OK, result);
        assertSame(PhotoEditActivity.secondBitmap, shown(editor.secondPhotoView));
    }

    @Test
    public void undoRedoStatesAndRepair() throws IOException {
        BackgroundEraserActivity e = start(choose(editor(), R.id.ivMen));
        // Both buttons start disabled; a stroke enables undo, undo enables redo, and redo reverses
        // that.
        assertUndoRedo(e, false, false);
        e.findViewById(R.id.lout_Erase).performClick();
        stroke(e, 135);
        assertUndoRedo(e, true, false);
        e.undoButton.performClick();
        assertEquals(255, alpha(e, 0));
        assertUndoRedo(e, false, true);
        e.redoButton.performClick();
        assertEquals(0, alpha(e, 0));
        assertUndoRedo(e, true, false);
        // A new stroke after an undo disables redo, dropping the undone step.
        e.undoButton.performClick();
        stroke(e, 135);
        assertUndoRedo(e, true, false);

        e.findViewById(R.id.lout_repair).performClick();
        assertTrue(e.repairButton.isSelected());
        assertFalse(e.eraseButton.isSelected());
        // Repairing over the erased line restores the original red pixel.
        stroke(e, 135);
        assertEquals(RED, e.drawingView.getResultBitmap().getPixel(e.bitmapWidth / 2, e.bitmapHeight / 2));
    }

    @Test
    public void sizeAndOffsetBarsShapeTheStroke() throws IOException {
        BackgroundEraserActivity e = start(choose(editor(), R.id.ivMen));
        e.findViewById(R.id.lout_Erase).performClick();
        // With the offset bar at 10 the brush lands 30 px above the finger, so the stroke below
        // uses 30.
        e.offsetSeekBar.setProgress(10);
        // The touch lands at 5% of the track inside the padding, which the assertion below expects
        // to give progress 5.
        float x = e.sizeSeekBar.getPaddingLeft()
                + (e.sizeSeekBar.getWidth() - e.sizeSeekBar.getPaddingLeft() - e.sizeSeekBar.getPaddingRight()) * 0.05f;
        e.sizeSeekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, 5));
        e.sizeSeekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, 5));
        assertEquals(5, e.sizeSeekBar.getProgress());
        stroke(e, 30);
        // Per these assertions the brush clears 3 px from the line but not 10 px on either side.
        assertEquals(0, alpha(e, 3));
        assertEquals(255, alpha(e, 10));
        assertEquals(255, alpha(e, -10));
    }
}
