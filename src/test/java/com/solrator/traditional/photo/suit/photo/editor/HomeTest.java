/*
 * Tests the home screen under Robolectric: the app-promotion pager, picking or shooting a photo,
 * cropping it with uCrop and opening the editor, failure paths, rating, and back handling. Setup
 * grants storage and camera permissions so the gallery and camera buttons start their intents
 * directly. next() insists that something was started, and crop really runs UCropActivity on the
 * started intent and forwards its result code and data back to home. Request codes checked are 2
 * gallery, 3 camera, 69 crop and 25 more-apps.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.HomeActivity;
import com.solrator.traditional.photo.suit.photo.editor.activity.PhotoEditActivity;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store page prefix; expected store intents append a package name to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private HomeActivity home;

    @Before
    public void grantAndOpenHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private IntentForResult next() {
        IntentForResult r = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(r);
        return r;
    }

    /**
     * A small 4x3 image, so after the crop its decoded size shows the picture came through intact.
     */
    private static File png(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    /**
     * Whatever UCropActivity sets, success or error, is passed on, and the crop intent is returned
     * for its input and output Uri extras.
     */
    private Intent crop(IntentForResult started) {
        assertEquals(69, started.requestCode);
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        shadowOf(home).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return started.intent;
    }

    @Test
    public void pagerTurnsByItselfAndInstallOpensStorePage() {
        ViewPager pager = home.findViewById(R.id.viewPager);
        CircleIndicator indicator = home.findViewById(R.id.indicator);
        // The indicator shows one dot per promoted package.
        assertEquals(AdAppsData.packageNames.length, indicator.getChildCount());
        int first = pager.getCurrentItem();
        // Idling 2.5 seconds must advance the pager by exactly one page on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(first + 1, pager.getCurrentItem());
        Set<String> shown = new HashSet<>();
        for (int c = 0; c < pager.getChildCount(); c++) {
            View page = pager.getChildAt(c);
            String name = ((TextView) page.findViewById(R.id.appname)).getText().toString();
            shown.add(name);
            // The app name on a page locates its index, and Install must open the store page for
            // the package at that same index.
            int i = Arrays.asList(AdAppsData.appNames).indexOf(name);
            page.findViewById(R.id.tvInstall).performClick();
            Intent store = next().intent;
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE + AdAppsData.packageNames[i], store.getDataString());
        }
        // Every app name appears on some laid-out page.
        assertEquals(new HashSet<>(Arrays.asList(AdAppsData.appNames)), shown);
    }

    @Test
    public void galleryPickIsCroppedAndOpensEditor() throws Exception {
        home.findViewById(R.id.loutGallery).performClick();
        IntentForResult pick = next();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick uses ACTION_PICK with request 2, and the picked Uri becomes the crop's
        // input.
        assertEquals(2, pick.requestCode);
        Uri picked = Uri.fromFile(png(new File(home.getFilesDir(), "picked.png")));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropIntent = crop(next());
        assertEquals(picked, cropIntent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        Uri out = cropIntent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        IntentForResult edit = next();
        assertEquals(PhotoEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The crop's output Uri is passed on to the editor as the "path" string.
        assertEquals(out.toString(), edit.intent.getStringExtra("path"));
        File written = new File(Uri.parse(edit.intent.getStringExtra("path")).getPath());
        assertTrue(written.exists());
        Bitmap decoded = BitmapFactory.decodeFile(written.getPath());
        // The written file decodes at 4x3, the size of the picked image.
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }

    @Test
    public void cameraShotIsCroppedAndOpensEditor() throws Exception {
        home.findViewById(R.id.loutCamera).performClick();
        IntentForResult shoot = next();
        assertEquals("android.media.action.IMAGE_CAPTURE", shoot.intent.getAction());
        // The camera intent uses request 3 and a content Uri from the app's file provider.
        assertEquals(3, shoot.requestCode);
        Uri output = shoot.intent.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        assertEquals(home.getPackageName() + ".fileprovider", output.getAuthority());
        assertTrue(output.getPath().endsWith("/copuletraditional.png"));
        // The file is written where the camera would put it, then a result with no data is
        // delivered, as camera apps do when given an output Uri.
        File photo = png(new File(Environment.getExternalStorageDirectory(), "copuletraditional.png"));
        shadowOf(home).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        Intent cropIntent = crop(next());
        // The crop input is the plain file Uri of that shot, not the content Uri.
        assertEquals(Uri.fromFile(photo), cropIntent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        assertEquals(PhotoEditActivity.class.getName(), next().intent.getComponent().getClassName());
    }

    @Test
    public void pickWithoutDataOrCropErrorOpensNothing() {
        home.findViewById(R.id.loutGallery).performClick();
        IntentForResult pick = next();
        // A pick without data starts nothing.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        Uri missing = Uri.fromFile(new File(home.getFilesDir(), "missing.png"));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(missing));
        IntentForResult started = next();
        Activity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        // For a missing file the crop screen ends with code 96; home then starts nothing and stays
        // open.
        assertEquals(96, shadowOf(crop).getResultCode());
        shadowOf(home).receiveResult(started.intent, 96, shadowOf(crop).getResultIntent());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateOpensOwnStorePage() {
        home.findViewById(R.id.loutRate).performClick();
        Intent store = next().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + home.getPackageName(), store.getDataString());
    }

    @Test
    public void giftOpensMoreApps() {
        home.findViewById(R.id.ivgift).performClick();
        assertEquals(AdsActivity.class.getName(), next().intent.getComponent().getClassName());
    }

    @Test
    public void backWithNetworkOpensMoreAppsWhoseCloseClosesHome() {
        home.onBackPressed();
        IntentForResult ads = next();
        assertEquals(AdsActivity.class.getName(), ads.intent.getComponent().getClassName());
        // With a network, back opens the more-apps screen with request 25 instead of closing.
        assertEquals(25, ads.requestCode);
        assertFalse(home.isFinishing());
        // Its OK result finishes home with RESULT_OK.
        shadowOf(home).receiveResult(ads.intent, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
    }

    @Test
    public void backOfflineOpensMoreAppsOnlyWithSavedList() {
        // With no active network and no saved list, back finishes home at once with RESULT_OK.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());

        HomeActivity other = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Once a list is stored under Pref_more_apps_from_us, back opens the more-apps screen even
        // while offline.
        PreferenceManager.getDefaultSharedPreferences(other).edit().putString("Pref_more_apps_from_us", "[{}]").commit();
        other.onBackPressed();
        IntentForResult ads = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(AdsActivity.class.getName(), ads.intent.getComponent().getClassName());
        assertEquals(25, ads.requestCode);
        assertFalse(other.isFinishing());
    }
}
