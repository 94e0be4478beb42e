/*
 * Tests the saved-work screen against real PNG files in a DCIM folder, and provides the storage,
 * file-writing and row-lookup helpers that SaveTest also uses. deviceStorage must run before any
 * file is written, and workDir and png build on the root it sets. row forces a layout so the
 * RecyclerView has bound view holders to click.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrator.traditional.photo.suit.photo.editor.activity.WorkActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @Before
    public void setUp() throws Exception {
        deviceStorage();
    }

    static void deviceStorage() throws Exception {
        // DCIM under external storage as on a device; FileProvider's cached roots belong to an earlier test's dir
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Reads the private static field by name, so this throws NoSuchFieldException if the
        // support library's FileProvider has no sCache field.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Resolves to DCIM/Camera/<app name> under the public directory set by deviceStorage. It is
     * recomputed on each call, so it always follows the current test's storage root.
     */
    static File workDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    static File png(String name) throws Exception {
        // mkdirs does nothing when the folder already exists; an existing file of the same name is
        // then overwritten, since FileOutputStream truncates it.
        workDir().mkdirs();
        File file = new File(workDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40×40 ARGB bitmap, so the file is a real decodable PNG for the screens under
            // test; PNG ignores the quality value of 100.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Measures and lays out the list at exactly 1080×1920 so the RecyclerView creates and binds
     * view holders. Without this layout, findViewHolderForAdapterPosition returns null and
     * .itemView throws. Callers call it again before each click, since the rows change after a
     * delete.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsSharesAndDeletesAfterConfirm() throws Exception {
        png("one.png");
        png("two.png");
        WorkActivity activity = Robolectric.buildActivity(WorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listFrame);
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoWork).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Takes the activity's own order rather than assuming one.png is listed first; first is
        // whichever path sits at adapter position 0.
        File first = new File(activity.workPaths.get(0));

        row(list, 0).findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        SaveTest.assertSendsImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT), first.getPath());

        // The negative button cancels the delete: the file must remain on disk and the count must
        // stay at 2.
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains the main looper so the work queued by the button click has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(first.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        // The positive button confirms: the file is deleted from disk, and it is removed from both
        // the adapter count and workPaths.
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // workPaths holds absolute paths, so the check uses getAbsolutePath.
        assertFalse(activity.workPaths.contains(first.getAbsolutePath()));
    }

    @Test
    public void missingOrEmptyFolderShowsEmptyMessage() {
        // Round 0 runs with no work folder at all (exists is false) and round 1 with the folder
        // created but empty (exists is true). Both rounds must show the empty message and hide the
        // list.
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 1, workDir().exists());
            WorkActivity activity = Robolectric.buildActivity(WorkActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoWork).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.listFrame).getVisibility());
            workDir().mkdirs();
        }
    }
}
