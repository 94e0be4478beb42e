/*
 * Shows a full-screen two-column grid filled by SuitAdapter from the shared AdAppsData.suitImages
 * list. onCreate sets the activity_bg layout before initViews runs. initViews then retitles the
 * screen, finds the views by the background picker's ids, builds the grid and attaches the back
 * and save handlers last.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.editor.adapters.SuitAdapter;
import app.listeners.CloseSuitListener;
import app.listeners.NoOpClickListener2;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;

import com.solrator.traditional.photo.suit.photo.editor.R;

/**
 * Lists the suits in AdAppsData.suitImages in a two-column grid, reusing the background picker's
 * layout.
 */
public class CopleSuitActivity extends AppCompatActivity {

    public ImageView backButton, saveButton;
    public TextView titleText;
    public RecyclerView suitList;
    public GridLayoutManager gridLayoutManager;
    public SuitAdapter suitAdapter;

    public void setListeners() {
        backButton.setOnClickListener(new CloseSuitListener(this));
        saveButton.setOnClickListener(new NoOpClickListener2(this));
    }

    public void initViews() {
        // The title view comes from the shared layout, so the suit-specific text is set in code.
        titleText = (TextView)findViewById(R.id.tvTitle);
        titleText.setText("Choose Suit");
        backButton = (ImageView) findViewById(R.id.ivBack);
        saveButton = (ImageView) findViewById(R.id.ivSave);
        // The list keeps the background picker's listBg id because the layout is shared.
        suitList = (RecyclerView) findViewById(R.id.listBg);

        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        suitList.setLayoutManager(gridLayoutManager);
        // The adapter receives this activity, not the application context used for the layout
        // manager.
        suitAdapter = new SuitAdapter(this, AdAppsData.suitImages);
        suitList.setAdapter(suitAdapter);
        // Runs after the lookups because the handlers are attached to backButton and saveButton.
        setListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed and fullscreen set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bg);

        initViews();
    }
}
