/*
 * Runs the app's home screen: a set of tiles, an auto-scrolling pager of promoted apps, and a
 * runtime request for storage and camera permissions. onCreate makes the window full-screen, sets
 * the layout and then calls setupViews to bind views and click listeners. Results that come back
 * with code 2 (gallery pick) or 3 (camera) go to cropImage, which opens the uCrop screen with code
 * 69. A successful crop opens PhotoEditActivity with the cropped image. Pressing back may open
 * AdsActivity with code 25, and an OK result from that screen finishes this one with RESULT_OK.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.CameraCaptureListener;
import app.listeners.GalleryClickListener;
import app.listeners.GiftClickListener2;
import app.listeners.OpenWorkListener;
import app.listeners.RateAppListener;
import app.listeners.StoreLinkListener;

import com.solrator.traditional.photo.suit.photo.editor.R;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;
import com.solrator.traditional.photo.suit.photo.editor.util.AdStatusChecker;
import com.solrator.traditional.photo.suit.photo.editor.util.MoreAppsFeed;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

public class HomeActivity extends AppCompatActivity {

    public LinearLayout galleryLayout, myWorkLayout, rateLayout, cameraLayout;
    public ImageView giftImage;

    /**
     * onActivityResult compares incoming codes against these two fields. The method also uses the
     * literals 69 (crop) and 25 (ads), so setting either field to 69 or 25 would send a result
     * down the wrong branch.
     */
    public int pickRequestCode = 2, cameraRequestCode = 3;
    /**
     * The camera branch of onActivityResult reads the image from this file name at the external
     * storage root, so whatever saves the capture must use the same name.
     */
    public static String imageFileName = "copuletraditional.png";
    public AdStatusChecker adChecker;
    /**
     * Filled in by setupViews and read again on each back press.
     */
    public Boolean showAds = false;
    public AdPagerAdapter adapter ;


    /**
     * Adds the permission to the list when it is not granted. It returns false only when the
     * permission is missing and no rationale should be shown; it returns true when the permission
     * is granted or a rationale applies. Example: camera is not granted and no rationale applies,
     * so CAMERA is added and false is returned.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean addPermissionIfMissing(List<String> permissions, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }


    public void cropImage(Uri sourceUri) {

        // The same cache file is the output of every crop, so each crop overwrites the previous
        // one.
        Uri destUri = Uri.fromFile(new File(getApplicationContext().getCacheDir(), "Simplecropped.png"));

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // The input and output URIs are passed to uCrop under its own extra key strings. A
        // misspelled key means the option is not picked up.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destUri);


        // Bundle for setting the options
        Bundle options = new Bundle();
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        options.putIntArray("com.yalantis.ucrop.AllowedGestures",
                new int[]{1, 2, 3});
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
        options.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", ContextCompat.getColor(getApplicationContext(),R.color.black));
        options.putInt("com.yalantis.ucrop.DimmedLayerColor", ContextCompat.getColor(getApplicationContext(),R.color.black));


        // Merge the Configs
        bundle.putAll(options);

        // Pass the bundle to uCrop and open the crop screen
        intent.setClass(HomeActivity.this, UCropActivity.class);
        intent.putExtras(bundle);
        // onActivityResult treats 69 as the crop result. uCrop returns the output URI in an extra
        // of that result.
        startActivityForResult(intent, 69);
    }

    public void setupViews() {
        // Needs the layout already set, because every findViewById below would otherwise return
        // null.
        adChecker = new AdStatusChecker(getApplicationContext());
        showAds = adChecker.shouldShowAds();
        galleryLayout = (LinearLayout) findViewById(R.id.loutGallery);
        myWorkLayout = (LinearLayout) findViewById(R.id.loutMywork);
        rateLayout = (LinearLayout) findViewById(R.id.loutRate);
        cameraLayout = (LinearLayout) findViewById(R.id.loutCamera);
        giftImage = (ImageView) findViewById(R.id.ivgift);
        AutoScrollViewPager pager = (AutoScrollViewPager) findViewById(R.id.viewPager);
        // Setting the offscreen limit to the page count keeps every promoted-app page alive, so
        // auto-scroll never re-inflates one.
        pager.setOffscreenPageLimit(AdAppsData.packageNames.length);
        // The page count comes from packageNames, but instantiateItem indexes appIcons, appNames,
        // appRatings and appDescriptions by position. Each of those arrays must be at least as
        // long.
        adapter = new AdPagerAdapter(AdAppsData.packageNames);
        pager.setAdapter(adapter);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        pager.setScrollFactor(5);
        // Advances the pager every 2500 ms.
        pager.startAutoScroll(2500);
        galleryLayout.setOnClickListener(new GalleryClickListener(this));
        myWorkLayout.setOnClickListener(new OpenWorkListener(this));
        rateLayout.setOnClickListener(new RateAppListener(this));
        cameraLayout.setOnClickListener(new CameraCaptureListener(this));
        giftImage.setOnClickListener(new GiftClickListener2(this));
        // Runtime permission checks exist only on API 23 and above. Older versions grant these
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissionsNeeded = "";
            List<String> permissionsList = new ArrayList<>();
            if (!addPermissionIfMissing(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded = permissionsNeeded + "Read Storage";
            }
            if (!addPermissionIfMissing(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded = permissionsNeeded + "Write Storage";
            }
            if (!addPermissionIfMissing(permissionsList, Manifest.permission.CAMERA)) {
                permissionsNeeded = permissionsNeeded + "camera";
            }
            // Both branches make the same request with code 102 for every missing permission.
            // permissionsNeeded only decides which branch runs, so a single missing permission
            // still triggers the request.
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.length() > 0) {
                    for (int n = 0; n < 1; n++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 102);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 102);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because Android rejects window feature requests
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        setupViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result skips every branch here, including a crop error.
        if (resultCode != RESULT_CANCELED) {

            if (requestCode == pickRequestCode) {
                // A gallery pick that returns no intent is ignored, and no crop screen opens.
                if (data != null) {
                    Uri sourceUri = data.getData();
                    cropImage(sourceUri);
                }

            } else if (requestCode == cameraRequestCode) {
                // The camera result carries no data. The captured image is read from the fixed
                // file path instead.
                Uri sourceUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + imageFileName));
                cropImage(sourceUri);

            } else if (resultCode == RESULT_OK && requestCode == 69) { // uCrop result
                // Only an OK crop result reaches here. The cropped image's URI is passed to the
                // editor as a string under "path".
                final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                Intent i = new Intent(this, PhotoEditActivity.class);
                i.putExtra("path", resultUri.toString());
                // Request code 1 matches no branch here, so the editor's own result causes no
                // action on this screen.
                startActivityForResult(i, 1);


            } else if (resultCode == 96) { // uCrop error
                // On a crop error, the Throwable is read from the result intent and its message is
                // shown as a toast.
                final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // The result from AdsActivity (started with code 25) ends this screen too. The check sits
        // outside the cancel guard, but asks for RESULT_OK, so a cancelled ad screen leaves home
        // open.
        if (resultCode == RESULT_OK && requestCode == 25) { //Adactivity result
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Read again here so the decision uses the ad status at the moment of the back press, not
        // at startup.
        showAds = adChecker.shouldShowAds();
        String status = MoreAppsFeed.getSavedApps(getApplicationContext());
        // A non-empty saved feed opens AdsActivity even when showAds is false. The screen finishes
        // directly only when the feed is empty and showAds is false.
        if (!status.equals("")) {
            startActivityForResult(new Intent(this, AdsActivity.class), 25);
        } else if (showAds) {
            startActivityForResult(new Intent(this, AdsActivity.class), 25);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Static accessors that return the request codes of the given activity, so the click listeners
     * that receive this activity can start pickers with matching codes.
     */
    public static int getPickRequestCode(HomeActivity context) {
        return context.pickRequestCode;
    }

    public static int getCameraRequestCode(HomeActivity context) {
        return context.cameraRequestCode;
    }

    /**
     * Builds one promoted-app page per package name from the parallel arrays in AdAppsData.
     */
    public class AdPagerAdapter extends PagerAdapter {

        public HomeActivity activity = HomeActivity.this;



        public String[] items;

        public AdPagerAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching and then added by hand. The returned view is also the
            // page key, which isViewFromObject checks.
            ViewGroup h = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_ad_pager, container, false);
            ImageView img = (ImageView) h.findViewById(R.id.ivAppicon);
            TextView name = (TextView) h.findViewById(R.id.appname);
            TextView rate = (TextView) h.findViewById(R.id.tvrate);
            TextView install = (TextView) h.findViewById(R.id.tvInstall);
            TextView desc = (TextView) h.findViewById(R.id.tvdesc);
            img.setBackgroundResource(AdAppsData.appIcons[position]);
            name.setText(AdAppsData.appNames[position]);
            rate.setText(AdAppsData.appRatings[position]);
            desc.setText(AdAppsData.appDescriptions[position]);
            // Each install button's listener is given the adapter and the page position.
            install.setOnClickListener(new StoreLinkListener(this, position));
            container.addView(h);
            return h;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, so the check is a plain identity comparison.
            return view == object;
        }
    }


}
