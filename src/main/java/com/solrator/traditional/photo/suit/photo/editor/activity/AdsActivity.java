/*
 * Shows a three-column grid of apps, either downloaded from AdAppsData.appsUrl or restored from a
 * JSON list saved earlier. When AdStatusChecker.shouldShowAds() is true, LoadAppsTask fetches the
 * feed on a background thread through the static MoreAppsFeed.connection. On the main thread it
 * then turns the photoset's photo entries into AdsItem objects, merges them into the saved list,
 * writes that list under Pref_more_apps_from_us and shows it. Otherwise the saved list is decoded
 * with Gson, using the type from AdsListLoader. Leaving the screen with back reports RESULT_OK.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import app.editor.adapters.AppAdapter;
import app.listeners.AdsListLoader;
import app.listeners.AdsResultListener;
import app.listeners.CloseAdsListener;
import com.solrator.traditional.photo.suit.photo.editor.model.AdsItem;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;
import com.solrator.traditional.photo.suit.photo.editor.util.AdStatusChecker;
import com.solrator.traditional.photo.suit.photo.editor.util.MoreAppsFeed;

import com.solrator.traditional.photo.suit.photo.editor.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsActivity
        extends AppCompatActivity {

    public RecyclerView appList;
    public AppAdapter appAdapter;
    public ImageView backButton, closeButton;
    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    /**
     * Set from AdStatusChecker in initViews; it chooses between a network load and the saved list.
     */
    public Boolean adsEnabled = false;
    public AdStatusChecker adHelper;
    public LoadAppsTask loadTask;
    /**
     * Replaced, not appended to, by both the saved-list path and onPostExecute.
     */
    public ArrayList < AdsItem > apps = new ArrayList();
    /**
     * Generic list type that both Gson decode calls target; it is built with the field, so it
     * exists before initViews runs.
     */
    public Type appListType = new AdsListLoader(this).getType();

    public void initViews() {
        adHelper = new AdStatusChecker(this.getApplicationContext());
        adsEnabled = adHelper.shouldShowAds();
        backButton = (ImageView) findViewById(R.id.ivBack);
        closeButton = (ImageView) findViewById(R.id.ivClose);
        appList = (RecyclerView) findViewById(R.id.listApps);
        layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        appList.setLayoutManager(layoutManager);
        progressBar = (ProgressBar) findViewById(R.id.ivPb);
        if (adsEnabled) {
            // LoadAppsTask ignores its constructor argument.
            loadTask = new LoadAppsTask(null);
            // Only the first array element is read as the feed URL.
            loadTask.execute(new String[] {
                AdAppsData.appsUrl
            });
        } else if (!MoreAppsFeed.getSavedApps(getApplicationContext()).equals("")) {
            // Fall back to the list saved from the last successful load
            apps = new Gson().fromJson(MoreAppsFeed.getSavedApps(getApplicationContext()), appListType);
            // An empty saved list leaves the grid with no adapter.
            if (apps.size() > 0) {
                appAdapter = new AppAdapter(this, apps);
                appList.setAdapter(appAdapter);
            }
        }
        closeButton.setOnClickListener(new AdsResultListener(this));
        backButton.setOnClickListener(new CloseAdsListener(this));
    }

    @Override
    public void onBackPressed() {
        // Without this the caller would receive the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad);

        initViews();
    }
    /**
     * Raw AsyncTask, so the parameters and the result travel as Object and are cast back in each
     * callback.
     */
    private class LoadAppsTask extends AsyncTask {
        public LoadAppsTask(AdsListLoader loader) {}

        @Override
        public Object doInBackground(Object[] arr) {
            // The cast holds because execute was passed a String[] as its whole varargs array.
            String[] urls = (String[]) arr;
            StringBuilder feed = new StringBuilder();
            try {
                // The connection is kept in the static MoreAppsFeed field and is disconnected from
                // there below; if opening fails, the exception is only printed and reading still
                // goes ahead.
                MoreAppsFeed.connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                MoreAppsFeed.connection.setUseCaches(false);
                MoreAppsFeed.connection.setDoInput(true);
                MoreAppsFeed.connection.setDoOutput(false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A read failure leaves the feed empty, and onPostExecute then fails to parse the
            // empty string as JSON and ignores the result.
            try {
                String[] data = MoreAppsFeed.readLines();
                // Lines are joined without separators, which JSON does not need.
                for (String line : data) {
                    feed.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            HttpURLConnection connection = MoreAppsFeed.connection;
            // The null check covers a connection that was never assigned.
            if (connection != null) {
                connection.disconnect();
            }
            return feed.toString();
        }

        @Override
        public void onPostExecute(Object s) {
            String response = (String) s;
            // Runs on the main thread, so it may touch views; the spinner is hidden before parsing
            // so it goes away even when parsing fails.
            progressBar.setVisibility(View.GONE);
            try {
                // Expects an object with photoset.photo as an array; any other shape throws
                // JSONException, and then nothing is shown or saved.
                JSONArray photos = new JSONObject(response).getJSONObject("photoset").getJSONArray("photo");
                // An empty array leaves both the grid and the stored list unchanged.
                if (photos.length() != 0) {
                    // New entries are merged into the previously saved list rather than replacing
                    // it.
                    if (!MoreAppsFeed.getSavedApps(getApplicationContext()).equals("")) {
                        apps = new Gson().fromJson(MoreAppsFeed.getSavedApps(getApplicationContext()), appListType);
                    } else {
                        apps = new ArrayList();
                    }
                    for (int i = 0; i < photos.length(); i++) {
                        JSONObject item = photos.getJSONObject(i);
                        AdsItem adsItem = new AdsItem();
                        // Title is expected as "name@packageName"
                        String[] titleParts = item.getString("title").split("@");
                        Log.e("array", "" + titleParts);
                        // A title with no package part names no app, so it is skipped.
                        if (titleParts.length < 2) {
                            continue;
                        }
                        adsItem.name = titleParts[0];
                        adsItem.packageName = titleParts[1];
                        // getString throws when url_o is missing, which ends the whole loop and
                        // leaves nothing saved or shown.
                        adsItem.url = item.getString("url_o");
                        // Skips this app's own package and duplicates; contains relies on
                        // AdsItem.equals to decide what counts as a duplicate.
                        if ((!titleParts[1].equals(getPackageName())) && (!apps.contains(adsItem))) {
                            apps.add(adsItem);
                        }
                    }
                    String json = new Gson().toJson(apps);
                    // commit writes synchronously on the main thread before the new adapter is
                    // set.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("Pref_more_apps_from_us", json).commit();
                    appAdapter = new AppAdapter(AdsActivity.this, apps);
                    appList.setAdapter(appAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled() {
            // onPostExecute does not run after a cancel, so the spinner is hidden here instead.
            progressBar.setVisibility(View.GONE);
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground starts.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
