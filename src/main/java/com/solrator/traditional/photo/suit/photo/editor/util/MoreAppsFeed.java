/*
 * Gives static access to the more-apps feed. readLines drains whatever connection holds, and
 * getSavedApps reads the cached JSON from the default shared preferences.
 */
package com.solrator.traditional.photo.suit.photo.editor.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * The more-apps feed's connection, and the list saved from the last load.
 */
public class MoreAppsFeed {
    /**
     * Must be opened by the caller before readLines; it is static, so every caller shares one
     * connection.
     */
    public static HttpURLConnection connection;

    /**
     * The saved more-apps JSON, or "" when none was saved.
     */
    public static String getSavedApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Pref_more_apps_from_us", "");
    }

    /**
     * Reads the response of connection line by line.
     */
    public static String[] readLines() throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        // try-with-resources closes the reader even when a read throws, and the IOException still
        // reaches the caller.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        }
        // An empty response gives an empty array.
        return lines.toArray(new String[0]);
    }
}
