/*
 * Provides shared fixtures, statically imported by the other tests, plus tests for the photo
 * editor screen. resetStatics clears Glide and the static bitmaps through which the editor, the
 * eraser and the decorate screens hand images to each other. png writes a solid 60x80 image,
 * editor() starts the editor with it the way the home screen does, and click, pick and pickRow act
 * out startActivityForResult round trips. touch builds single- or multi-pointer MotionEvents for
 * the drag, zoom and eraser tests.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrator.traditional.photo.suit.photo.editor.activity.*;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Opaque solid fills; checking one pixel shows which image an ImageView or static bitmap
     * currently holds.
     */
    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    @Before
    public void reset() {
        resetStatics();
    }

    /**
     * Glide.tearDown drops Glide's singleton, and the static bitmaps are nulled so that no image
     * from an earlier test satisfies a Wait.until condition.
     */
    static void resetStatics() {
        Glide.tearDown();
        PhotoEditActivity.editedBitmap = PhotoEditActivity.secondBitmap = null;
        PhotoEditActivity.savedBitmap = PhotoEditActivity.decoratedBitmap = null;
        PhotoEditActivity.selectedBackground = 0;
        ImageDecorateActivity.photoBitmap = null;
    }

    /**
     * Uses javax.imageio, so the file is written without Android's Bitmap; 60 * 80 = 4800 pixels,
     * with scan width 60 to match the image width.
     */
    static Uri png(String name, int argb) throws IOException {
        int[] pixels = new int[60 * 80];
        Arrays.fill(pixels, argb);
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 60, 80, pixels, 0, 60);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** The editor as Home starts it, with a red cropped photo loaded. */
    static PhotoEditActivity editor() throws IOException {
        // The editor reads the photo location as a Uri string in the "path" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class)
                .putExtra("path", png("crop", RED).toString());
        PhotoEditActivity a = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // The bitmap is loaded asynchronously, so the editor is not returned until editedBitmap
        // has been set.
        Wait.until(() -> PhotoEditActivity.editedBitmap != null);
        return a;
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view shows anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static int resId(Drawable d) {
        // Returns 0 for a missing drawable, so a cleared background can be compared against 0.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /**
     * Asserts the request code the click started with, so a caller cannot feed a result to the
     * wrong request.
     */
    static IntentForResult click(Activity a, int id, int requestCode) {
        a.findViewById(id).performClick();
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    static void pick(Activity a, IntentForResult r, Uri uri) {
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        // A null uri sends RESULT_OK without data, the empty pick the editor must ignore.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, uri == null ? null : new Intent().setData(uri));
    }

    static MotionEvent touch(int action, float... xy) {
        // The arguments are x,y pairs, one per pointer, with ids 0 to n-1; a trailing odd value is
        // ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Times, meta state and button state are 0, precision is 1, and the source is the
        // touchscreen, so only action and coordinates vary.
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Starts the picker the editor asked for, taps its row and feeds the result back. */
    static Intent pickRow(PhotoEditActivity a, IntentForResult open, Class<? extends Activity> type, int row) {
        // The picker must be the expected activity class before it is built from the editor's own
        // intent.
        assertEquals(type.getName(), open.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, open.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.listBg);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.loutMain).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is delivered back to the editor, and also returned so the caller can
        // check its extras.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void editorShowsCroppedPhotoAndPicksBothPhotosButNotEmptyPicks() throws IOException {
        PhotoEditActivity a = editor();
        Bitmap cropped = PhotoEditActivity.editedBitmap;
        // The cropped photo is solid red and is the very bitmap the photo view shows.
        assertEquals(RED, cropped.getPixel(30, 40));
        assertSame(cropped, shown(a.photoView));

        // Request 5 replaces the first photo; the wait is needed because decoding the picked file
        // is asynchronous.
        pick(a, click(a, R.id.ivman, 5), png("man", BLUE));
        Wait.until(() -> PhotoEditActivity.editedBitmap != cropped);
        assertEquals(BLUE, PhotoEditActivity.editedBitmap.getPixel(30, 40));
        assertSame(PhotoEditActivity.editedBitmap, shown(a.photoView));

        // Request 6 fills the second photo, shown in its own view.
        pick(a, click(a, R.id.ivwoman, 6), png("woman", RED));
        Wait.until(() -> PhotoEditActivity.secondBitmap != null);
        assertEquals(RED, PhotoEditActivity.secondBitmap.getPixel(30, 40));
        assertSame(PhotoEditActivity.secondBitmap, shown(a.secondPhotoView));

        Bitmap man = PhotoEditActivity.editedBitmap, woman = PhotoEditActivity.secondBitmap;
        // Empty picks for both photos must leave both views showing the bitmaps they had.
        pick(a, click(a, R.id.ivman, 5), null);
        pick(a, click(a, R.id.ivwoman, 6), null);
        assertSame(man, shown(a.photoView));
        assertSame(woman, shown(a.secondPhotoView));
    }

    @Test
    public void oneFingerMovesAndTwoFingersZoomPhoto() throws IOException {
        View photo = editor().photoView;
        // A drag from (10,10) to (30,50) must translate the photo by (20, 40).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        assertEquals(20f, photo.getTranslationX(), 0.01);
        assertEquals(40f, photo.getTranslationY(), 0.01);
        // A second pointer at (130,50) sets a 100 px gap; moving the pointers to 10 and 210 makes
        // it 200 px, so the scale doubles to 2.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                30, 50, 130, 50));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 50, 210, 50));
        assertEquals(2f, photo.getScaleX(), 0.01);
        assertEquals(2f, photo.getScaleY(), 0.01);
    }

    @Test
    public void suitPickerChangesSuit() throws IOException {
        PhotoEditActivity a = editor();
        // The suit view starts on suitImages[0]; picking row 2 (request 14) returns "suit" 2 and
        // shows suitImages[2].
        assertEquals(AdAppsData.suitImages[0], resId(a.suitView.getDrawable()));
        Intent result = pickRow(a, click(a, R.id.lout_suit, 14), CopleSuitActivity.class, 2);
        assertEquals(2, result.getIntExtra("suit", -1));
        assertEquals(AdAppsData.suitImages[2], resId(a.suitView.getDrawable()));
    }

    @Test
    public void backgroundPickerSetsBackgroundAndIndexZeroClearsIt() throws IOException {
        PhotoEditActivity a = editor();
        IntentForResult open = click(a, R.id.lout_bg, 13);
        // Picking background row 2 (request 13) returns "posbg" 2, sets that background and
        // records it in the static selectedBackground.
        assertEquals(2, pickRow(a, open, AddBgActivity.class, 2).getIntExtra("posbg", -1));
        assertEquals(AdAppsData.backgroundImages[2], resId(a.backgroundView.getBackground()));
        assertEquals(2, PhotoEditActivity.selectedBackground);

        // A result with posbg 0 clears the background entirely instead of selecting the first
        // image.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, new Intent().putExtra("posbg", 0));
        assertNull(a.backgroundView.getBackground());
        assertEquals(0, PhotoEditActivity.selectedBackground);
    }

    @Test
    public void saveOpensDecorateWithCompositionAndItsOkFinishesEditor() throws IOException {
        PhotoEditActivity a = editor();
        IntentForResult bg = click(a, R.id.lout_bg, 13);
        // Background 3 is set first so the decorate screen can be checked for receiving it.
        shadowOf(a).receiveResult(bg.intent, Activity.RESULT_OK, new Intent().putExtra("posbg", 3));
        ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(r)); // runs when idle
        a.saveView.performClick();
        Bitmap picture = ImageDecorateActivity.photoBitmap; // captured at once, on the UI thread
        assertEquals(a.photoLayout.getWidth(), picture.getWidth());
        // The decorate screen is started with request code 1 once the posted save work has run.
        Wait.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        IntentForResult save = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, save.requestCode);
        assertEquals(ImageDecorateActivity.class.getName(), save.intent.getComponent().getClassName());
        // Saving leaves menWomenLayout visible.
        assertEquals(View.VISIBLE, a.menWomenLayout.getVisibility());

        Activity decorate = Robolectric.buildActivity(ImageDecorateActivity.class, save.intent).setup().get();
        // The decorate screen takes its background from the static selectedBackground and its
        // photo from the captured bitmap.
        assertEquals(AdAppsData.backgroundImages[3], resId(decorate.findViewById(R.id.ivBg).getBackground()));
        assertSame(picture, shown(decorate.findViewById(R.id.ivPhoto)));

        // An OK from the decorate screen finishes the editor with RESULT_OK.
        shadowOf(a).receiveResult(save.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
