/*
 * Shows the images the app has saved. In initViews it reads the entries of the app's folder under
 * the public DCIM/Camera directory into workPaths and shows them in a two-column grid through
 * MyWorkAdapter. If that folder is missing, cannot be listed, or is empty, only the "no work" text
 * is shown and no adapter is set. The back button closes the screen through CloseWorkListener.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.R;
import app.editor.adapters.MyWorkAdapter;
import app.listeners.CloseWorkListener;

import java.io.File;
import java.util.ArrayList;

public class WorkActivity extends AppCompatActivity {

	/**
	 * Filled once in initViews with absolute paths and passed to the adapter.
	 */
	public ArrayList<String> workPaths=new ArrayList<String>();
	
	public RecyclerView recyclerView;
	public TextView emptyView;
	public MyWorkAdapter adapter;
	public GridLayoutManager layoutManager;
	
	public ImageView backView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_work);
		initViews();
	}
	public void initViews(){
		
		backView =(ImageView) findViewById(R.id.ivBack);
		emptyView =(TextView) findViewById(R.id.tvNoWork);
		recyclerView =(RecyclerView) findViewById(R.id.listFrame);
		layoutManager=new GridLayoutManager(getApplicationContext(), 2);
		recyclerView.setLayoutManager(layoutManager);

		// For example, with an app_name of "Suit Editor" the folder is the DCIM path followed by
		// "/Camera/Suit Editor".
		String workPath=(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM)).toString()
				+"/Camera/"+getResources().getString(R.string.app_name) ;

		File workFile =new File(workPath);
		if(workFile.exists()){
			// Every entry is listed, including subfolders, in whatever order listFiles returns.
			File[] wPaths= workFile.listFiles();
			// listFiles() returns null when the folder cannot be read
			if(wPaths != null && wPaths.length>0) {
				for (int i = 0; i < wPaths.length; i++) {
					workPaths.add(wPaths[i].getAbsolutePath());
				}
				// The empty text and the list are shown one at a time: here the list appears and
				// the text is hidden.
				emptyView.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				adapter=new MyWorkAdapter(this,workPaths);
				recyclerView.setAdapter(adapter);
			}else{
				emptyView.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			}
		}else{
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
		backView.setOnClickListener(new CloseWorkListener(this));

	}
	
	
}
