/*
 * Holds static tables that other classes read; appsUrl is mutable, and AdsTest sets it before each
 * load.
 */
package com.solrator.traditional.photo.suit.photo.editor.util;

import com.solrator.traditional.photo.suit.photo.editor.R;

/**
 * The more-apps feed address, the promoted apps of the home pager as parallel arrays, and the art
 * of the suit, background and texture pickers.
 */
public class AdAppsData {

    // Runs and tests point this at the feed stand-in on this machine.
    public static String appsUrl = "http://localhost:8080/feed";

    /**
     * The five app arrays are parallel: index i of each describes the same app, so all five must
     * keep the same length.
     */
    public static String[] packageNames = {"com.example.sampleone", "com.example.sampletwo", "com.example.samplethree"};
    public static int[] appIcons = {R.drawable.app_icon_1, R.drawable.app_icon_2, R.drawable.app_icon_3};
    public static String[] appNames = {"Sample App One", "Sample App Two", "Sample App Three"};
    public static String[] appRatings = {"4.5", "4.2", "4.0"};
    public static String[] appDescriptions = {"A sample app.", "Another sample app.", "A third sample app."};

    /**
     * Unlike the two arrays below, this one has no none entry, so its index 0 is a real suit.
     */
    public static int[] suitImages = {R.drawable.suit_1, R.drawable.suit_2, R.drawable.suit_3};
    // Index 0 means none in both arrays below.
    public static int[] backgroundImages = {R.drawable.none, R.drawable.background_1, R.drawable.background_2, R.drawable.background_3};
    public static int[] textures = {R.drawable.none, R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3};
}
