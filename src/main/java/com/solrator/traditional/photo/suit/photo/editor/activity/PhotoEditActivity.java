/*
 * Runs the photo editor: the photo whose URI arrives in the "path" extra is loaded through Glide,
 * with disk caching off, into a target object that receives this activity. Clicks, touches and
 * dialog choices are handled by separate listener classes, each given this activity, which reach
 * its public views and fields. Results from other screens come back to onActivityResult, which
 * branches on the request code to change the background, change the suit, load a new first or
 * second photo, show a static bitmap, or close the editor. Saving runs SaveBitmapTask, which
 * captures photoLayout into ImageDecorateActivity's static photoBitmap and then opens that
 * activity for a result.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;
import com.solrator.traditional.photo.suit.photo.editor.util.ImageTouchListener;
import app.listeners.EditorActionListener;
import app.listeners.EraseBackgroundListener;
import app.listeners.EraseFaceListener;
import app.listeners.FinishEditorListener;
import app.listeners.MainImageReloadTarget;
import app.listeners.MainImageTarget;
import app.listeners.OpenAddBgListener;
import app.listeners.OpenSuitListener;
import app.listeners.ManSelectClickListener;
import app.listeners.ResultImageTarget;
import app.listeners.RunTaskListener;
import app.listeners.WomanSelectClickListener;

public class PhotoEditActivity extends AppCompatActivity {

	/**
	 * These bitmaps are static, so they belong to the class and outlive any one activity instance.
	 * Only editedBitmap and secondBitmap are read here, by the request-code-12 branch, and nothing
	 * in this class assigns any of them.
	 */
	public static  Bitmap savedBitmap,secondBitmap,editedBitmap,decoratedBitmap;
	/**
	 * Holds the last index passed to setBackground; 0 means no background is set.
	 */
	public static int selectedBackground;


	public ImageView photoView, secondPhotoView,backView,saveView,manView,womanView,suitView;

	public RelativeLayout photoLayout,menWomenLayout,backgroundView;


	/**
	 * photoUri starts as the launch intent's "path" value and is replaced when a first-photo pick
	 * returns; secondPhotoUri is only set by a second-photo pick.
	 */
	public Uri photoUri,secondPhotoUri;

	// REQUEST CODE FOR GALLERY
	public int photoRequestCode=5,
			secondPhotoRequestCode=6;

	public LinearLayout suitLayout;
	public LinearLayout eraserLayout;
	public LinearLayout backgroundLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before setContentView because Android accepts window
		// features only before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_photo_edit);
		initViews();
	}


	public void initViews(){
		
		// The launching intent must carry the image location as a "path" string extra.
		photoUri=Uri.parse(getIntent().getStringExtra("path"));
		
		photoView=(ImageView)findViewById(R.id.ivPhoto);

		secondPhotoView=(ImageView)findViewById(R.id.ivPhoto1);




		photoLayout=(RelativeLayout) findViewById(R.id.lout_photo);
		menWomenLayout=(RelativeLayout) findViewById(R.id.lout_men_women);
		backgroundView=(RelativeLayout) findViewById(R.id.ivBg);


		saveView=(ImageView)findViewById(R.id.ivSave);
		backView=(ImageView)findViewById(R.id.ivBack);
		manView=(ImageView)findViewById(R.id.ivman);
		womanView=(ImageView)findViewById(R.id.ivwoman);



		suitView=(ImageView)findViewById(R.id.iv_couple_suit);
		// The suit starts as entry 0 of AdAppsData.suitImages, the same array that a
		// request-code-14 result indexes.
		suitView.setImageResource(AdAppsData.suitImages[0]);
		suitLayout=(LinearLayout) findViewById(R.id.lout_suit);
		eraserLayout=(LinearLayout) findViewById(R.id.lout_eraser);
		backgroundLayout=(LinearLayout) findViewById(R.id.lout_bg);


		// Disk caching is off, so each load reads the URI's current content rather than a cached
		// copy; the decoded bitmap goes to MainImageReloadTarget instead of being set on a view
		// here.
		RequestOptions options1=new RequestOptions();
		options1.diskCacheStrategy(DiskCacheStrategy.NONE);
		Glide.with(PhotoEditActivity.this).applyDefaultRequestOptions(options1).asBitmap().load(photoUri)
				.into(new MainImageReloadTarget(PhotoEditActivity.this));



		// Each photo view gets its own ImageTouchListener instance.
		photoView.setOnTouchListener(new ImageTouchListener(getApplicationContext()));
		secondPhotoView.setOnTouchListener(new ImageTouchListener(getApplicationContext()));

		setClickListeners();
	}
	
	/**
	 * Shows a cancelable two-choice dialog; each choice's listener gets both this activity and the
	 * dialog. Cancelling by back or an outside tap closes it with no action.
	 */
	public void showEraserDialog(){
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.lout_eraser_select, null);
        ImageView ivWomen=(ImageView) dialoglayout.findViewById(R.id.ivWomen);
        ImageView ivMen=(ImageView) dialoglayout.findViewById(R.id.ivMen);
        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoEditActivity.this);
        // use the inflated layout as the dialog's content view
        builder.setView(dialoglayout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        
        ivWomen.setOnClickListener(new EraseFaceListener(this,dialog));
        ivMen.setOnClickListener(new EraseBackgroundListener(this,dialog));
        
        
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored.
		if (resultCode == RESULT_OK) {
			// A missing "posbg" extra defaults to 0, which setBackground treats as clearing the
			// background.
			if (requestCode == 13) {
				setBackground(data.getIntExtra("posbg", 0));
			}
			else if (requestCode == 14) {
				// The returned index goes straight into suitImages, so the sender must keep it
				// within that array's bounds.
				int suitPos = data.getIntExtra("suit", 0);
				suitView.setImageResource(AdAppsData.suitImages[suitPos]);
			} else if (requestCode == 1) {
				// Request code 1 comes from the ImageDecorateActivity launch in SaveBitmapTask;
				// when that screen succeeds, this editor also reports RESULT_OK to its own caller
				// and closes.
				setResult(RESULT_OK);
				finish();
			} else if (requestCode == photoRequestCode) {
				if (data == null) {
					return;
				}
				// A newly picked first photo replaces photoUri and is delivered to
				// MainImageTarget, not to the reload target used at startup.
				photoUri = data.getData();
				RequestOptions options2 = new RequestOptions();
				options2.diskCacheStrategy(DiskCacheStrategy.NONE);
				Glide.with(PhotoEditActivity.this).applyDefaultRequestOptions(options2).asBitmap().load(photoUri)
						.into(new MainImageTarget(this));
			} else if (requestCode == secondPhotoRequestCode) {
				if (data == null) {
					return;
				}
				// The second photo is delivered to ResultImageTarget with the same no-disk-cache
				// options.
				secondPhotoUri = data.getData();
				RequestOptions options1=new RequestOptions();
				options1.diskCacheStrategy(DiskCacheStrategy.NONE);
				Glide.with(PhotoEditActivity.this).applyDefaultRequestOptions(options1).asBitmap().load(secondPhotoUri)
						.into(new ResultImageTarget(PhotoEditActivity.this));
			} else if (requestCode == 12) {
				// A "type" of 0, or a missing extra, shows editedBitmap in the first view; any
				// other value shows secondBitmap in the second view.
				if(data.getIntExtra("type", 0)==0) {
					photoView.setImageBitmap(editedBitmap);
				} else {
					secondPhotoView.setImageBitmap(secondBitmap);
				}
			}
		}
	}

	/**
	 * Static accessors give other classes the request codes that onActivityResult compares
	 * against.
	 */
	public static int getPhotoRequestCode(PhotoEditActivity photoEditActivity) {
		return photoEditActivity.photoRequestCode;
	}

	public static int getSecondPhotoRequestCode(PhotoEditActivity photoEditActivity) {
		return photoEditActivity.secondPhotoRequestCode;
	}

	/**
	 * Index 0 clears the background by passing resource id 0, so this method never uses entry 0 of
	 * backgroundImages; for example setBackground(3) shows backgroundImages[3].
	 */
	public void setBackground(int i) {
		selectedBackground = i;
		if (i == 0) {
			this.backgroundView.setBackgroundResource(0);
		} else {
			this.backgroundView.setBackgroundResource(AdAppsData.backgroundImages[i]);
		}
	}
	/**
	 * Every listener receives this activity and acts on it.
	 */
	public void setClickListeners(){
		manView.setOnClickListener(new ManSelectClickListener(this));
		womanView.setOnClickListener(new WomanSelectClickListener(this));
		backView.setOnClickListener(new FinishEditorListener(this));
		saveView.setOnClickListener(new RunTaskListener(this));
		suitLayout.setOnClickListener(new OpenSuitListener(this));
		backgroundLayout.setOnClickListener(new OpenAddBgListener(this));
		eraserLayout.setOnClickListener(new EditorActionListener(this));
	}
	
	/**
	 * doInBackground does no work, so the task runs as two UI-thread steps: hide menWomenLayout
	 * and capture, then show it again and open ImageDecorateActivity.
	 */
	public class SaveBitmapTask extends AsyncTask<String, String, String>{

		@Override
		public void onPreExecute() {
			// menWomenLayout is hidden before the capture and made visible again in onPostExecute.
			menWomenLayout.setVisibility(View.GONE);
			// The capture draws the views, so it runs here on the UI thread.
			captureBitmap();
		}
		
		@Override
		public String doInBackground(String... params) {	
			return "";
		}
		
		
    	@Override
    	public void onPostExecute(String result) {
			menWomenLayout.setVisibility(View.VISIBLE);
			
			// Request code 1 matches the branch in onActivityResult that finishes this editor when
			// decoration succeeds.
			PhotoEditActivity.this.startActivityForResult(new Intent(PhotoEditActivity.this,ImageDecorateActivity.class),1);
    	} 
	}
	
	/**
	 * Hands the captured image to ImageDecorateActivity through its static photoBitmap field
	 * rather than an intent extra. The finally block turns the drawing cache off again whether or
	 * not invalidate throws.
	 */
	public void captureBitmap(){
		// CAPTURE IMAGE
		this.photoLayout.setDrawingCacheEnabled(true);
		ImageDecorateActivity.photoBitmap = Bitmap.createBitmap(this.photoLayout.getDrawingCache());
		try {
      	 photoLayout.invalidate();
  		} catch (Exception exception) {
  			exception.printStackTrace();
  		}
		finally{
			this.photoLayout.setDrawingCacheEnabled(false);
		}	
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the editor without setResult, so the caller receives RESULT_CANCELED.
		finish();
	}
}
