/*
 * Tests the screen shown after an image is saved, using a real PNG written before each test and
 * opened through the "imagepath" extra. open() builds a fresh activity each time. Preferences
 * persist within one test, so later opens in the same test see what earlier rate-us clicks stored.
 * assertSendsImage is also used by WorkTest to check any share intent built for a saved file.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.SaveImageACtivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Absolute path of a 40×40 PNG written into the DCIM work folder before each test; open()
     * hands it to the activity.
     */
    String imagePath;

    @Before
    public void savedImage() throws Exception {
        // Must run before png(), because png() writes into the work folder under the storage root
        // that deviceStorage sets, and the content URIs checked below depend on FileProvider's
        // cached roots being cleared.
        WorkTest.deviceStorage();
        imagePath = WorkTest.png("saved.png").getAbsolutePath();
    }

    SaveImageACtivity open() {
        // setup() drives the activity through create, start and resume, so the rate-us dialog is
        // already showing when this returns, which rateUsShowsUntilRated relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveImageACtivity.class).putExtra("imagepath", imagePath);
        return Robolectric.buildActivity(SaveImageACtivity.class, intent).setup().get();
    }

    /**
     * Checks that a share intent carries the file as a content URI under the app's FileProvider
     * authority. Only the file name is matched, as the URI's last path segment, not the full path.
     */
    static void assertSendsImage(Intent send, String path) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.solrator.traditional.photo.suit.photo.editor.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals(new File(path).getName(), uri.getLastPathSegment());
    }

    @Test
    public void showsImageSharesOpensMoreAppsAndGoesHome() {
        SaveImageACtivity activity = open();
        // The image loads off the main thread, so the test polls until the ImageView has a
        // drawable rather than asserting at once.
        Wait.until(() -> ((ImageView) activity.findViewById(R.id.ivImage)).getDrawable() != null);

        activity.findViewById(R.id.iv_Share_More).performClick();
        // getNextStartedActivity removes the intent it returns, so each click below is checked
        // against only the activity that click started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        assertSendsImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT), imagePath);

        activity.findViewById(R.id.ivgift).performClick();
        assertEquals(AdsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ivHome).performClick();
        assertTrue(activity.isFinishing());
        // Going home finishes the activity with RESULT_OK rather than starting another activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void rateUsShowsUntilRated() {
        SaveImageACtivity first = open();
        // The latest dialog is the one shown during setup. No thanks must dismiss it without
        // opening the store, and the dialog shows again on the next open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvnothanks).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        SaveImageACtivity second = open();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvRateus).performClick();
        assertFalse(dialog.isShowing());
        // Rating must store a non-empty value under traditional_rate_us in the
        // coupletraditionalsuit preferences; that stored value is what keeps the dialog hidden on
        // the third open.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("coupletraditionalsuit", 0)
                .getString("traditional_rate_us", "").isEmpty());
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solrator.traditional.photo.suit.photo.editor", store.getDataString());

        // Counts every dialog shown so far, before and after a third open; an unchanged count
        // means no new dialog appeared once rated. getLatestDialog alone would still return the
        // second, dismissed dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        open();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareToMissingAppToastsAndToInstalledAppStartsIt() throws Exception {
        // checkActivities(true) makes startActivity fail when no installed activity resolves the
        // intent. Sharing to an app with nothing registered must then end in a toast and start
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SaveImageACtivity activity = open();
        activity.findViewById(R.id.iv_instagram).performClick();
        // Drains the main looper so the work queued by the click, such as the toast, has run
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Install Instagram Application!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        activity.findViewById(R.id.iv_whatsapp).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        // The share is aimed at the com.whatsapp package directly, not wrapped in a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertSendsImage(send, imagePath);
    }
}
