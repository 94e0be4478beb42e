/*
 * Shows a full-screen, title-less screen whose grid is filled by BackgroundAdapter from the shared
 * AdAppsData.backgroundImages list. onCreate sets the layout before initViews looks up views, and
 * initViews builds the grid before setListeners attaches the back and save handlers.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.editor.adapters.BackgroundAdapter;
import app.listeners.CloseAddBgListener;
import app.listeners.NoOpClickListener;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;

import com.solrator.traditional.photo.suit.photo.editor.R;

/**
 * Lists the background colors in AdAppsData.backgroundImages as a two-column grid.
 */
public class AddBgActivity extends AppCompatActivity {

    public RecyclerView bgList;
    public ImageView backButton, saveButton;
    public GridLayoutManager gridLayoutManager;
    public BackgroundAdapter bgAdapter;

    public void setListeners() {
        backButton.setOnClickListener(new CloseAddBgListener(this));
        saveButton.setOnClickListener(new NoOpClickListener(this));
    }

    public void initViews() {
        backButton = (ImageView) findViewById(R.id.ivBack);
        saveButton = (ImageView) findViewById(R.id.ivSave);
        bgList = (RecyclerView) findViewById(R.id.listBg);

        // Two items per row; the layout manager gets the application context while the adapter
        // gets the activity itself.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        bgList.setLayoutManager(gridLayoutManager);
        bgAdapter = new BackgroundAdapter(this, AdAppsData.backgroundImages);
        bgList.setAdapter(bgAdapter);
        // Called last because the handlers go onto views found above; calling it before the
        // lookups would dereference null fields.
        setListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bg);

        initViews();
    }
}
