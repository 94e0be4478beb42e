/*
 * Drives AdsActivity under Robolectric against a feed served from a file. Each test sets
 * AdAppsData.appsUrl, starts the activity and waits for loading to end. It then checks the grid,
 * the list saved under KEY, and the intents and result codes of the buttons. Preferences are read
 * and written directly, so a test can seed a saved list before loading and inspect the merged list
 * afterwards.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrator.traditional.photo.suit.photo.editor.activity.AdsActivity;
import com.solrator.traditional.photo.suit.photo.editor.model.AdsItem;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;

import feed.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Must match the key that MoreAppsFeed.getSavedApps reads.
     */
    static final String KEY = "Pref_more_apps_from_us";
    static String feedUrl;

    @BeforeClass
    public static void startFeed() throws Exception {
        // One feed for the whole class; the first test's asserts show it lists three apps.
        feedUrl = FeedServer.start("stubs/feed/feed.json");
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Seeds the saved list with one item per package and returns its JSON for later comparison;
     * commit writes before the activity starts.
     */
    static String save(String... packages) {
        List<AdsItem> list = new ArrayList<>();
        for (String p : packages) {
            AdsItem item = new AdsItem();
            item.name = "Saved " + p;
            item.packageName = p;
            list.add(item);
        }
        String json = new Gson().toJson(list);
        prefs().edit().putString(KEY, json).commit();
        return json;
    }

    static List<String> savedPackages() {
        // Needs a saved list: Gson returns null for an empty string, and the loop would then
        // throw.
        List<AdsItem> list = new Gson().fromJson(prefs().getString(KEY, ""), new TypeToken<List<AdsItem>>() {}.getType());
        List<String> packages = new ArrayList<>();
        for (AdsItem item : list) packages.add(item.packageName);
        return packages;
    }

    static AdsActivity load(String url) {
        // appsUrl is static, so each load sets it instead of relying on the previous test.
        AdAppsData.appsUrl = url;
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // ivPb turning GONE is taken as the end of loading, whatever the outcome.
        Wait.until(() -> activity.findViewById(R.id.ivPb).getVisibility() == View.GONE);
        return activity;
    }

    static String feedFile(String json) throws Exception {
        // Writes inline JSON to a temporary file and serves it, for feeds that a test builds
        // itself.
        File file = File.createTempFile("feed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        return FeedServer.start(file.getPath());
    }

    @Test
    public void loadsFeedShowsGridOpensStoreAndCloses() {
        AdsActivity activity = load(feedUrl);
        RecyclerView list = activity.findViewById(R.id.listApps);
        assertEquals(3, list.getAdapter().getItemCount());
        // After a load, the saved list matches the feed order.
        assertEquals(List.of("com.example.sampleone", "com.example.sampletwo", "com.example.samplethree"), savedPackages());

        WorkTest.row(list, 1).findViewById(R.id.lout_Ads).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Clicking row 1 opens the store page of the second package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sampletwo", store.getDataString());

        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
        // Close finishes with RESULT_OK; back in the offline test gives RESULT_CANCELED instead.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void feedIsMergedOntoSavedList() {
        save("com.example.sampletwo", "com.other.app");
        AdsActivity activity = load(feedUrl);
        // Saved items stay first, in their order, and feed items follow. The feed's copy of
        // sampletwo is dropped because AdsItem matches by package.
        assertEquals(List.of("com.example.sampletwo", "com.other.app", "com.example.sampleone", "com.example.samplethree"),
                savedPackages());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.listApps)).getAdapter().getItemCount());
        // The kept entry is the saved one, so its saved name survives the merge.
        assertEquals("Saved com.example.sampletwo", activity.apps.get(0).name);
    }

    @Test
    public void offlineShowsSavedListAndBackCancels() {
        save("com.other.app", "com.example.sampleone");
        // With no active network the feed is not fetched, and the saved list alone fills the grid.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdsActivity activity = load(feedUrl);
        RecyclerView list = activity.findViewById(R.id.listApps);
        assertEquals(2, list.getAdapter().getItemCount());
        WorkTest.row(list, 0).findViewById(R.id.lout_Ads).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.other.app",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void titleWithoutPackageIsSkipped() throws Exception {
        // Titles carry the package after an @; the first title has none and is left out.
        load(feedFile("{\"photoset\":{\"photo\":[{\"title\":\"No package\",\"url_o\":\"u\"},"
                + "{\"title\":\"App@com.other.app\",\"url_o\":\"u\"}]}}"));
        assertEquals(List.of("com.other.app"), savedPackages());
    }

    @Test
    public void emptyOrBadFeedKeepsSavedList() throws Exception {
        String saved = save("com.other.app");
        for (String json : new String[] {"{\"photoset\":{\"photo\":[]}}", "{\"photoset\": [oops"}) {
            AdsActivity activity = load(feedFile(json));
            // For both an empty photo array and malformed JSON, no adapter is set and the saved
            // string stays exactly as it was.
            assertNull(((RecyclerView) activity.findViewById(R.id.listApps)).getAdapter());
            assertEquals(saved, prefs().getString(KEY, ""));
        }
    }
}
