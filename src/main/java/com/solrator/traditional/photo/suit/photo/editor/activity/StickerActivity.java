/*
 * Shows the stickers in one asset folder as a three-column grid. The folder name arrives in the
 * "mainCat" extra and the screen title in the "tiitle" extra. The file names found by listing that
 * folder are passed to StickerAdapter together with the folder name, and the back button closes
 * the screen through CloseStickerListener.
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

import com.solrator.traditional.photo.suit.photo.editor.R;
import app.editor.adapters.StickerAdapter;
import app.listeners.CloseStickerListener;

import java.io.IOException;

public class StickerActivity extends AppCompatActivity{
	public String title;
	public String mainCategory;
	public String[] fileNames;
	public GridLayoutManager layoutManager;
	public RecyclerView recyclerView;
	public StickerAdapter adapter;
	
	
	public ImageView backView;
	public TextView titleView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This reuses the activity_bg layout, which provides the listBg list and the tvTitle view.
		setContentView(R.layout.activity_bg);
		initViews();
	}
	
	public void initViews(){
		mainCategory=getIntent().getStringExtra("mainCat");
		// The extra key is spelled "tiitle", so the sender must use exactly that key.
		title=getIntent().getStringExtra("tiitle");


		try {
			// Lists the entry names directly inside the asset folder named by mainCategory.
			this.fileNames = this.getAssets().list(this.mainCategory);
		} catch (IOException e) {

			e.printStackTrace();
		}

		backView=(ImageView)findViewById(R.id.ivBack);
		titleView=(TextView)findViewById(R.id.tvTitle);
		// The title's first character is upper-cased, so "flowers" becomes "Flowers"; the title
		// must be non-empty, because substring(0,1) throws on an empty string.
		titleView.setText((title.substring(0,1).toUpperCase())+title.substring(1));

		recyclerView=(RecyclerView) findViewById(R.id.listBg);
		layoutManager=new GridLayoutManager(getApplicationContext(),3);
		recyclerView.setLayoutManager(layoutManager);
		adapter=new StickerAdapter(this,fileNames,mainCategory);
		recyclerView.setAdapter(adapter);
		backView.setOnClickListener(new CloseStickerListener(this));
		
	}

}
