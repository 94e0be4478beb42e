/*
 * Exercises the photo decorating screen end to end under Robolectric. It covers sticker categories
 * and the round trip to the sticker picker, adding, editing, styling and colouring text stickers,
 * background colour, the texture overlay, back handling, and saving a PNG that opens
 * SaveImageACtivity. setUp seeds the static photo bitmap and background index before building the
 * activity, so every test starts from a displayed photo. The helpers idle the main looper after
 * each click, so posted work and RecyclerView layout finish before any assertion reads the views.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.solrator.traditional.photo.suit.photo.editor.EditorTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.activity.ImageDecorateActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.StickerActivity;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;
import com.solrator.traditional.photo.suit.photo.editor.view.sticker.BrushPicker;
import com.solrator.traditional.photo.suit.photo.editor.view.sticker.ColorPicker;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecorateTest {
    /**
     * The colour that accepting a colour dialog unchanged is expected to produce; the text and
     * background tests compare the text paint, fontColor and the background drawable against it.
     */
    private static final int PRIMARY = 0xFF3F51B5;
    private ImageDecorateActivity activity;

    @Before
    public void setUp() {
        // Assigned before buildActivity because the activity uses this static bitmap while it is
        // created; a blank 40x40 bitmap gives it a photo without reading any file.
        ImageDecorateActivity.photoBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The field is static, so it is set explicitly rather than depending on whatever an
        // earlier test left in it.
        PhotoEditActivity.selectedBackground = 0;
        activity = Robolectric.buildActivity(ImageDecorateActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so the RecyclerView has laid out its rows;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which makes
     * this throw a NullPointerException instead of returning a view.
     */
    private static View row(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Idling after the click runs anything the click handler posted, such as showing a panel or a
     * dialog.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the dialog even when it stays open, so a caller can check that an empty text was
     * rejected.
     */
    private Dialog textDialog(int opener, String text) {
        click(opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAddText)).setText(text);
        dialog.findViewById(R.id.tvDone).performClick();
        return dialog;
    }

    /**
     * Accepts the most recent AlertDialog with its positive button, then idles so the resulting
     * change is applied before the caller asserts.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stickerCategoryOpensPickerAndAddsMovableSticker() throws Exception {
        // Opening a category shows the category list; its row count must equal the number of asset
        // folders under men_sticker.
        click(R.id.lout_sticker_men);
        assertEquals(View.VISIBLE, activity.stickerCategoryList.getVisibility());
        String[] men = activity.getAssets().list("men_sticker");
        assertEquals(men.length, activity.stickerCategoryList.getAdapter().getItemCount());
        TextView title = (TextView) row(activity.stickerCategoryList, 0, R.id.tvCat);
        // The row title is the asset folder name with only its first letter upper-cased.
        assertEquals(men[0].substring(0, 1).toUpperCase() + men[0].substring(1), title.getText().toString());

        click(R.id.lout_sticker_women);
        String woman = activity.getAssets().list("women_sticker")[0];
        // Tapping a women category must start StickerActivity for result code 4, passing the asset
        // path as mainCat and the bare folder name under the "tiitle" key.
        row(activity.stickerCategoryList, 0, R.id.louMain).performClick();
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, open.requestCode);
        assertEquals(StickerActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals("women_sticker/" + woman, open.intent.getStringExtra("mainCat"));
        assertEquals(woman, open.intent.getStringExtra("tiitle"));

        // The picker is built from the exact intent the decorate screen started; tapping its first
        // row returns mainCat plus "/" plus that file name, then finishes.
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, open.intent).setup().get();
        row(picker.recyclerView, 0, R.id.loutMain).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(open.intent.getStringExtra("mainCat") + "/" + picker.fileNames[0], data.getStringExtra("sticker"));
        assertTrue(picker.isFinishing());

        // Feeding the picker's result back must add a BrushPicker as the topmost child of
        // photoLayout, make it the current sticker and put it in edit mode.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        BrushPicker sticker = (BrushPicker) activity.photoLayout.getChildAt(activity.photoLayout.getChildCount() - 1);
        assertSame(sticker, activity.currentBitmapSticker);
        assertTrue(sticker.inEdit);
        assertNotNull(sticker.bitmap);

        // A drag that starts at the sticker's centre and moves by (15, 25) must shift its
        // translation by exactly that amount.
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        assertTrue(sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx, cy)));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx + 15, cy + 25));
        assertEquals(15f, sticker.getTranslationX(), 0.01f);
        assertEquals(25f, sticker.getTranslationY(), 0.01f);
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx + 15, cy + 25));
        // After the drag ends, a new press at the corner (1, 1) is not consumed, unlike the press
        // at the centre.
        assertFalse(sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1)));
    }

    @Test
    public void textIsAddedEditedStyledAndColoured() {
        click(R.id.lout_text);
        assertEquals(View.VISIBLE, activity.addTextPanel.getVisibility());
        // An empty text only shows a toast and leaves the dialog open; the same dialog is then
        // reused to enter valid text.
        Dialog dialog = textDialog(R.id.lout_Addtext, "");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etAddText)).setText("Hello");
        dialog.findViewById(R.id.tvDone).performClick();
        assertFalse(dialog.isShowing());
        ColorPicker first = activity.currentTextView;
        assertSame(first, activity.photoLayout.getChildAt(activity.photoLayout.getChildCount() - 1));
        assertEquals("Hello", first.gettext());

        // Adding a second text makes it current and in edit mode, and takes the first one out of
        // edit mode.
        textDialog(R.id.lout_Addtext, "Second");
        ColorPicker second = activity.currentTextView;
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);

        // Edit pre-fills the current sticker's text and changes that sticker in place, so the
        // child count stays the same.
        click(R.id.lout_Edit);
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.etAddText);
        assertEquals("Second", edit.getText().toString());
        int count = activity.photoLayout.getChildCount();
        edit.setText("World");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        assertEquals("World", second.gettext());
        assertEquals(count, activity.photoLayout.getChildCount());

        // Choosing font row 0 closes the font dialog, stores index 0 and gives the current
        // sticker's paint a typeface.
        click(R.id.lout_textstyle);
        assertTrue(activity.fontDialog.isShowing());
        RecyclerView fonts = activity.fontDialog.findViewById(R.id.listtextstyle);
        row(fonts, 0, R.id.lout_main).performClick();
        assertFalse(activity.fontDialog.isShowing());
        assertEquals(0, activity.selectedFontIndex);
        assertNotNull(second.textPaint.getTypeface());

        // Accepting the colour dialog sets both the activity's fontColor and the current sticker's
        // paint colour.
        click(R.id.lout_color);
        ok();
        assertEquals(PRIMARY, activity.fontColor);
        assertEquals(PRIMARY, second.textPaint.getColor());
    }

    @Test
    public void textActionsNeedATextSticker() {
        // With no text sticker added, Edit, style and colour each show the same toast and open
        // nothing.
        for (int id : new int[] {R.id.lout_Edit, R.id.lout_textstyle, R.id.lout_color}) {
            click(id);
            assertEquals("Add Text sticker!", ShadowToast.getTextOfLatestToast());
        }
        // One toast per click and no dialog at all, so none of the three actions reaches its
        // dialog.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backgroundColourIsApplied() {
        // The background colour dialog applies the accepted colour to backgroundImage as a
        // ColorDrawable.
        click(R.id.lout_bg_color);
        ok();
        assertEquals(PRIMARY, ((ColorDrawable) activity.backgroundImage.getBackground()).getColor());
    }

    @Test
    public void textureIsAppliedFadedAndRemoved() {
        click(R.id.lout_Filter);
        assertEquals(View.VISIBLE, activity.textureLayout.getVisibility());
        RecyclerView list = activity.findViewById(R.id.listTexture);
        // Row 2 shows AdAppsData.textures[2] at alpha 180, and the seek bar starts at that same
        // value.
        row(list, 2, R.id.images).performClick();
        assertEquals(View.VISIBLE, activity.textureImage.getVisibility());
        assertEquals(AdAppsData.textures[2], shadowOf(activity.textureImage.getDrawable()).getCreatedFromResId());
        assertEquals(180, activity.textureImage.getImageAlpha());
        assertEquals(180, activity.textureSeekBar.getProgress());
        // Moving the seek bar to 90 sets the overlay's alpha to 90, so progress maps one to one
        // onto alpha.
        activity.textureSeekBar.setProgress(90);
        assertEquals(90, activity.textureImage.getImageAlpha());
        // Row 0 hides the overlay rather than showing a texture.
        row(list, 0, R.id.images).performClick();
        assertEquals(View.GONE, activity.textureImage.getVisibility());
    }

    @Test
    public void backHidesPanelsThenCloses() {
        click(R.id.lout_Filter);
        // The first back press only closes the open texture panel; the second one finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.textureLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesPngAndOpensSaveScreen() {
        textDialog(R.id.lout_Addtext, "Hi");
        // AsyncTask work is posted to the main looper, so the background part of the save runs
        // only once the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(r)); // runs when idle
        activity.findViewById(R.id.ivSave).performClick();
        assertTrue(new File(activity.savedImagePath).length() > 0); // written at once, on the UI thread
        // The save screen is started with request code 1 and receives the written file's path as
        // "imagepath".
        Wait.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        assertEquals(SaveImageACtivity.class.getName(), next.intent.getComponent().getClassName());
        File file = new File(next.intent.getStringExtra("imagepath"));
        // The expected folder is DCIM/Camera/ followed by the app name.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/" + activity.getString(R.string.app_name));
        assertEquals(dir.getAbsolutePath(), file.getParent());
        assertTrue(file.getName().endsWith(".png"));
        assertTrue(file.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved image has the same size as photoLayout, so the whole layout is what gets drawn
        // into it.
        assertEquals(activity.photoLayout.getWidth(), saved.getWidth());
        assertEquals(activity.photoLayout.getHeight(), saved.getHeight());
        // Saving takes the text sticker out of edit mode, so its edit frame is not drawn into the
        // image.
        assertFalse(activity.currentTextView.inEdit);

        // An OK from the save screen finishes this activity with RESULT_OK, passing the result on.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedSaveOpensNoSaveScreen() throws Exception {
        // A plain file is created where the app's folder under DCIM/Camera belongs, so the save
        // has no folder to write into and fails.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        assertTrue(new File(dir, activity.getString(R.string.app_name)).createNewFile());
        click(R.id.ivSave);
        // The progress dialog closes when the save ends; after that no save screen may have
        // started, and a failure toast must be shown.
        Wait.until(() -> !activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Photo not saved!", ShadowToast.getTextOfLatestToast());
    }
}
