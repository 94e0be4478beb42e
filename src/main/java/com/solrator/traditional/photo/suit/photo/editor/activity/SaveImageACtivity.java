/*
 * Shows a saved image and offers ways to share it. The file path arrives in the "imagepath" extra;
 * Glide displays it with full disk caching, and the same path is turned into a FileProvider URI
 * when sharing. shareToApp sends that URI to one named app package and shows a toast if that app
 * is not installed. A rate-us dialog opens on every visit while the "traditional_rate_us"
 * preference is still empty; the button actions are handled by listener classes that receive this
 * activity.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.solrator.traditional.photo.suit.photo.editor.R;
import app.listeners.DismissDialogListener2;
import app.listeners.FacebookShareListener;
import app.listeners.GiftClickListener;
import app.listeners.InstagramShareListener;
import app.listeners.RateUsListener;
import app.listeners.SaveResultListener;
import app.listeners.ShareImageListener;
import app.listeners.WhatsappShareListener;

import java.io.File;

public class SaveImageACtivity extends AppCompatActivity {
	/**
	 * Path of the saved image file; it is both displayed and shared.
	 */
	public String imagePath;
	
	
	public ImageView homeView,shareMoreView,instagramView,whatsappView,facebookView,giftView,imageView;
	public TextView titleView;
	/**
	 * Kept in a field so the dialog can still be reached after showRateUsDialog returns.
	 */
	public AlertDialog rateUsDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_save);
		initViews();
	}
	
	public void initViews(){
		imagePath=getIntent().getStringExtra("imagepath");
		titleView=(TextView) findViewById(R.id.tvToolbar);
		
        // The font's asset path comes from a string resource, not a literal.
        Typeface font = Typeface.createFromAsset(getAssets(),  getResources().getString(R.string.assests_noraml_font));
        titleView.setTypeface(font);
		homeView=(ImageView) findViewById(R.id.ivHome);
		imageView=(ImageView) findViewById(R.id.ivImage);
		giftView=(ImageView) findViewById(R.id.ivgift);
		instagramView=(ImageView) findViewById(R.id.iv_instagram);
		whatsappView=(ImageView) findViewById(R.id.iv_whatsapp);
		shareMoreView=(ImageView) findViewById(R.id.iv_Share_More);
		facebookView=(ImageView) findViewById(R.id.iv_facebook);
		RequestOptions options=new RequestOptions();
		// DiskCacheStrategy.ALL caches both the original data and the decoded result.
		options.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(getApplicationContext()).applyDefaultRequestOptions(options).load(this.imagePath).into(this.imageView);
		setClickListeners();
        // A missing preference reads as "", so the dialog appears until something stores a
        // non-empty value; this class never writes the key.
        SharedPreferences userinfo=getApplicationContext().getSharedPreferences("coupletraditionalsuit", MODE_PRIVATE);
        String ratus = userinfo.getString("traditional_rate_us","");
        if(ratus.equals("")){
        	showRateUsDialog();
        }
        
	}
	
	public void showRateUsDialog(){
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.rate_us_alert, null);
        TextView tvTitle=(TextView) dialoglayout.findViewById(R.id.tvTitle);
        TextView tvRateUs=(TextView) dialoglayout.findViewById(R.id.tvRateus);
        TextView tvNoThanks=(TextView) dialoglayout.findViewById(R.id.tvnothanks);
        // For example, an app_name of "Suit Editor" gives the title "Enjoying Suit Editor?".
        tvTitle.setText(("Enjoying "+getResources().getString(R.string.app_name))+"?");
        tvRateUs.setOnClickListener(new RateUsListener(this));
        tvNoThanks.setOnClickListener(new DismissDialogListener2(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // use the inflated layout as the dialog's content view
        builder.setView(dialoglayout);
        builder.setCancelable(true);
        rateUsDialog = builder.create();
        rateUsDialog.show();
        // The window background is made transparent after show, so only the inflated layout's own
        // drawing is visible around the content.
        rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * setPackage limits the send intent to that one app. The FileProvider authority is this app's
	 * package name plus ".fileprovider" and must match the provider declared for the app;
	 * getUriForFile throws IllegalArgumentException if the file lies outside that provider's
	 * configured paths. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content
	 * URI. If the package is missing, startActivity throws ActivityNotFoundException and a toast
	 * appears, for example "Install Foo Application!" when appName is "Foo".
	 */
	public void shareToApp(String packageName,String appName){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_TITLE, "");
		File file = new File(imagePath);
		Uri uri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".fileprovider",file);
		intent.putExtra(Intent.EXTRA_STREAM,
				uri);

		intent.setType("image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivity(intent);

		} catch (ActivityNotFoundException exception) {
			Toast.makeText(getApplicationContext(),
					"Install " + appName + " Application!",
					Toast.LENGTH_SHORT).show();

		}
	}
	/**
	 * Each share, home and gift button delegates to a listener given this activity.
	 */
	public void setClickListeners(){
		giftView.setOnClickListener(new GiftClickListener(this));
		shareMoreView.setOnClickListener(new ShareImageListener(this));
		homeView.setOnClickListener(new SaveResultListener(this));
		instagramView.setOnClickListener(new InstagramShareListener(this));
		whatsappView.setOnClickListener(new WhatsappShareListener(this));
		facebookView.setOnClickListener(new FacebookShareListener(this));
	}
}
