/*
 * Runs the photo decorating screen. The static photoBitmap is shown over an optional background
 * and texture, and the user stacks text and bitmap stickers on top of it inside photoLayout.
 * onCreate calls initViews, which loads the sticker and font asset names, builds the lists and
 * then calls bindListeners. bindListeners attaches listener objects that call back into the public
 * fields and methods here. Adding a sticker takes edit mode away from both current stickers and
 * gives it to the new one. Saving renders photoLayout to a PNG through SaveImageTask and then
 * opens the save screen with request code 1, whose OK result also closes this screen.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solrator.traditional.photo.suit.photo.editor.R;
import app.listeners.ApplyStickerListener;
import app.listeners.ToggleImageListener;
import app.listeners.DismissDialogListener;
import app.listeners.TextConfirmListener;
import app.listeners.BrushPickerBinder;
import app.listeners.AlphaSeekListener;
import app.listeners.CloseEditorListener;
import app.listeners.SaveImageListener;
import app.listeners.ManStickerFolderListener;
import app.listeners.WomanStickerFolderListener;
import app.listeners.StickerPanelVisibleListener;
import app.listeners.ShowPanelListener;
import app.listeners.ColorDialogOpener;
import app.listeners.ConfirmStickerListener;
import app.listeners.ColorPickerClickListener;
import app.listeners.ColorPickerBinder;
import app.editor.adapters.FontAdapter;
import app.editor.adapters.StickerCategoryAdapter;
import app.editor.adapters.TextureAdapter;
import com.solrator.traditional.photo.suit.photo.editor.util.AdAppsData;
import com.solrator.traditional.photo.suit.photo.editor.util.ImageTouchListener;
import com.solrator.traditional.photo.suit.photo.editor.view.sticker.ColorPicker;
import com.solrator.traditional.photo.suit.photo.editor.view.sticker.BrushPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageDecorateActivity extends AppCompatActivity {

    /**
     * Read once in initViews and shown in photoImage; being static, it is shared by every instance
     * and outlives this activity.
     */
    public static Bitmap photoBitmap;
    public String defaultText = "";
    /**
     * Created by showTextStyleDialog; applyFont cancels it, so applyFont must run only after that
     * dialog has been built at least once, or it throws NullPointerException.
     */
    public AlertDialog fontDialog = null;
    /**
     * Color that applyFontColor gives the current text sticker; initViews starts it at the black
     * color resource.
     */
    public int fontColor;
    /**
     * Index into fonts of the last font applied to a text sticker, starting at 0.
     */
    public int selectedFontIndex = 0;
    /**
     * Absolute path of the last PNG written by saveImage, or null after a failed write;
     * SaveImageTask reads it to choose between an error toast and the save screen.
     */
    public String savedImagePath;
    /**
     * Every text and bitmap sticker added to photoLayout, in the order added.
     */
    public ArrayList<View> stickerViews;
    /**
     * Asset file names listed in initViews; each array stays null if its folder listing throws.
     */
    public String[] menStickers;
    public String[] womenStickers;
    public String[] fonts;
    public RecyclerView stickerCategoryList;
    public LinearLayoutManager stickerLayoutManager;
    public StickerCategoryAdapter stickerCategoryAdapter;
    public RecyclerView textureList;
    public TextureAdapter textureAdapter;
    /**
     * Text sticker that the text actions act on; addTextSticker sets it, and it may be null.
     */
    public ColorPicker currentTextView;
    /**
     * Bitmap sticker set when a picked sticker is added in onActivityResult; may be null.
     */
    public BrushPicker currentBitmapSticker;
    public ImageView photoImage;
    public ImageView backgroundImage;
    public ImageView textureImage;
    /**
     * Container whose rendering saveImage writes to disk; every sticker is added to it as a
     * full-size child.
     */
    public RelativeLayout photoLayout;
    public ImageView saveButton;
    public ImageView backButton;
    public LinearLayout menStickerLayout;
    public LinearLayout womenStickerLayout;
    public LinearLayout textLayout;
    public LinearLayout filterLayout;
    public LinearLayout bgColorLayout;
    public LinearLayout textureLayout;
    public LinearLayout editLayout;
    public LinearLayout colorLayout;
    public SeekBar textureSeekBar;
    public LinearLayout textStyleLayout;
    public LinearLayout addTextLayout;
    public LinearLayout addTextPanel;
    public RecyclerView textStyleList;
    public FontAdapter fontAdapter;
    public ProgressDialog progressDialog;

    /**
     * Turns off edit mode on whichever of the two current stickers are set, leaving both
     * references in place.
     */
    public static void clearStickerEditing(ImageDecorateActivity activity1, ColorPicker colorPicker) {
        if (activity1.currentBitmapSticker != null) {
            activity1.currentBitmapSticker.setInEdit(false);
        }
        if (activity1.currentTextView != null) {
            activity1.currentTextView.setInEdit(false);
        }
    }

    /**
     * Returns the activity's current text sticker, which may be null.
     */
    public static ColorPicker getCurrentTextView(ImageDecorateActivity activity) {
        return activity.currentTextView;
    }

    /**
     * Builds a text sticker on the text background drawable, routes its operation callbacks
     * through ColorPickerBinder, and records it in photoLayout and stickerViews before making it
     * current.
     */
    public final void addTextSticker(String text) {
        ColorPicker textSticker = new ColorPicker(this, -1, 0L);
        textSticker.setImageResource(R.drawable.iv_text_bg);
        textSticker.setText(text);
        textSticker.setOperationListener(new ColorPickerBinder(this, textSticker));
        // MATCH_PARENT in both directions, so the sticker view covers the whole photo area
        // and places its content itself.
        photoLayout.addView(textSticker, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(textSticker);
        // Both earlier stickers leave edit mode before the new one enters it, so of the two
        // current references only the new sticker is left editing.
        if (currentBitmapSticker != null) {
            currentBitmapSticker.setInEdit(false);
        }
        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }
        currentTextView = textSticker;
        currentTextView.setInEdit(true);
    }

    /**
     * Renders photoLayout through its drawing cache and writes it as a PNG under DCIM/Camera/<app
     * name>, named by the current time in milliseconds.
     */
    public void saveImage() {
        // The cache is only built while enabled, so it is switched on before getDrawingCache; the
        // finally block switches it off again whether or not the write succeeded.
        photoLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = photoLayout.getDrawingCache();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera/" + getResources().getString(R.string.app_name));
        // A directory that cannot be made shows up as an exception when the stream is opened, and
        // the catch below handles it.
        if (!file.exists()) {
            file.mkdirs();
        }
        savedImagePath = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(savedImagePath);
            // Quality 100 has no effect for PNG, which is lossless.
            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            photoLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            // No file was written, so there is no saved image to show.
            savedImagePath = null;
        } finally {
            photoLayout.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled; cancelled results leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            // 4: a sticker was picked, 1: returned from the save screen
            if (requestCode == 4) {
                AssetManager assets = getAssets();
                InputStream stream = null;
                try {
                    // The sticker extra holds an asset path, which is opened here and decoded into
                    // a bitmap below.
                    stream = assets.open(intent.getStringExtra("sticker"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The bitmap sticker is added like a text sticker in addTextSticker: full size in
                // photoLayout, recorded in stickerViews, then made the current sticker in edit
                // mode.
                BrushPicker bitmapStickerIcon = new BrushPicker(this);
                bitmapStickerIcon.setBitmap(bitmap);
                bitmapStickerIcon.setOperationListener(new BrushPickerBinder(this, bitmapStickerIcon));
                photoLayout.addView(bitmapStickerIcon, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                stickerViews.add(bitmapStickerIcon);
                if (currentBitmapSticker != null) {
                    currentBitmapSticker.setInEdit(false);
                }
                if (currentTextView != null) {
                    currentTextView.setInEdit(false);
                }
                currentBitmapSticker = bitmapStickerIcon;
                currentBitmapSticker.setInEdit(true);
            } else if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Shows the font list in a dialog sized to 90% of the screen in each direction; FontAdapter
     * receives this activity and the fonts array.
     */
    public void showTextStyleDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.lout_textstyle_alert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        builder.setCancelable(true);
        textStyleList = (RecyclerView) inflate.findViewById(R.id.listtextstyle);
        // The font list scrolls up and down.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        textStyleList.setLayoutManager(linearLayoutManager);
        fontAdapter = new FontAdapter(this, fonts);
        textStyleList.setAdapter(fontAdapter);
        // Stored in fontDialog so applyFont can cancel it later.
        fontDialog = builder.create();
        fontDialog.show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Copies the shown dialog window's attributes so only width and height change; on a 1080 x
        // 1920 display, 0.9 gives 972 x 1728 pixels.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(fontDialog.getWindow().getAttributes());
        layoutParams.width = (int) (screenWidth * 0.9f);
        layoutParams.height = (int) (screenHeight * 0.9f);
        fontDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Opens the text entry dialog. With changeText true it fills in the current text sticker's
     * text, so currentTextView must be non-null in that case. The Done and Cancel taps go to
     * TextConfirmListener and DismissDialogListener, which both receive the dialog.
     */
    public void showAddTextDialog(boolean changeText) {
        View addTextView = getLayoutInflater().inflate(R.layout.lout_add_text, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(addTextView);
        TextView tvDone = (TextView) addTextView.findViewById(R.id.tvDone);
        TextView tvCancel = (TextView) addTextView.findViewById(R.id.tvCancel);
        EditText etAddText = (EditText) addTextView.findViewById(R.id.etAddText);
        etAddText.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.assests_noraml_font)));
        if (changeText) {
            etAddText.setText(currentTextView.gettext());
            // Puts the cursor after the last character of the filled-in text.
            etAddText.setSelection(etAddText.getText().length());
        }
        AlertDialog alert = builder.create();
        alert.show();
        // A transparent window background leaves only the inflated layout's own look visible.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvCancel.setOnClickListener(new DismissDialogListener(this, alert));
        tvDone.setOnClickListener(new TextConfirmListener(this, etAddText, changeText, alert));
    }

    /**
     * Closes the font dialog and, if a text sticker is current, loads the chosen font from the
     * font asset folder; for example, position 2 with fonts[2] equal to "a.ttf" loads
     * "font/a.ttf". With no current text sticker the pick is dropped and selectedFontIndex keeps
     * its old value.
     */
    public void applyFont(int position) {
        fontDialog.cancel();
        if (currentTextView != null) {
            selectedFontIndex = position;
            currentTextView.setFont(getApplicationContext(), "font/" + fonts[selectedFontIndex]);
        }
    }

    /**
     * Position 0 hides the texture layer. Any other position shows AdAppsData.textures[position]
     * at alpha 180 of 255, about 71% opaque, and moves the seek bar to 180 to match.
     */
    public void applyBackgroundTexture(int position) {
        if (position == 0) {
            textureImage.setVisibility(View.GONE);
            return;
        }
        textureImage.setVisibility(View.VISIBLE);
        textureImage.setImageResource(AdAppsData.textures[position]);
        textureSeekBar.setProgress(180);
        // setImageAlpha exists from API 16; older devices use ImageView's older setAlpha(int).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textureImage.setImageAlpha(180);
        } else {
            textureImage.setAlpha(180);
        }
    }

    /**
     * Sends fontColor to the current text sticker and does nothing when none is current.
     */
    public void applyFontColor() {
        if (currentTextView != null) {
            currentTextView.setFontColor(fontColor);
        }
    }

    /**
     * While the sticker list, the texture panel or the add-text panel is visible, back hides all
     * three; only when none is visible does back finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (stickerCategoryList.getVisibility() == View.VISIBLE || textureLayout.getVisibility() == View.VISIBLE || addTextPanel.getVisibility() == View.VISIBLE) {
            stickerCategoryList.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            addTextPanel.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is set in both the flags and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_decore);
        // Runs after setContentView because it looks up views in that layout.
        initViews();
    }

    /**
     * Looks up the views, shows the photo and the chosen background, loads the asset names, and
     * builds the sticker and texture lists before handing over to bindListeners.
     */
    public void initViews() {
        saveButton = findViewById(R.id.ivSave);
        backButton = findViewById(R.id.ivBack);
        photoImage = findViewById(R.id.ivPhoto);
        backgroundImage = findViewById(R.id.ivBg);
        textureImage = findViewById(R.id.ivTexture);
        photoLayout = findViewById(R.id.lout_photo);
        menStickerLayout = findViewById(R.id.lout_sticker_men);
        womenStickerLayout = findViewById(R.id.lout_sticker_women);
        textLayout = findViewById(R.id.lout_text);
        filterLayout = findViewById(R.id.lout_Filter);
        bgColorLayout = findViewById(R.id.lout_bg_color);
        textureLayout = findViewById(R.id.loutTexture);
        editLayout = findViewById(R.id.lout_Edit);
        colorLayout = findViewById(R.id.lout_color);
        textStyleLayout = findViewById(R.id.lout_textstyle);
        addTextLayout = findViewById(R.id.lout_Addtext);
        addTextPanel = findViewById(R.id.lout_add_text);
        textureSeekBar = findViewById(R.id.ivSeekTeture);
        photoImage.setImageBitmap(photoBitmap);
        photoImage.setOnTouchListener(new ImageTouchListener(getApplicationContext()));
        // A value of 0 means no background. Any other value indexes AdAppsData.backgroundImages.
        if (PhotoEditActivity.selectedBackground == 0) {
            backgroundImage.setBackgroundResource(0);
        } else {
            backgroundImage.setBackgroundResource(AdAppsData.backgroundImages[PhotoEditActivity.selectedBackground]);
        }
        AssetManager assets = getResources().getAssets();
        fontColor = getResources().getColor(R.color.black);
        stickerViews = new ArrayList<>();
        try {
            menStickers = assets.list(getResources().getString(R.string.stickerfolerman));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            womenStickers = assets.list(getResources().getString(R.string.stickerfolderwoman));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fonts = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs each font asset name under the tag "size".
        for (int i=0;i<fonts.length;i++){
            Log.e("size",""+fonts[i]);
        }
        stickerCategoryList = findViewById(R.id.listCatsticker);
        // The sticker and texture rows scroll sideways.
        stickerLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        stickerCategoryList.setLayoutManager(stickerLayoutManager);
        // Built for the men's sticker folder, but not set on stickerCategoryList in this method.
        stickerCategoryAdapter = new StickerCategoryAdapter(this, menStickers, getResources().getString(R.string.stickerfolerman));
        textureList = findViewById(R.id.listTexture);
        // stickerLayoutManager is reassigned here, so from this line on the field refers to
        // textureList's layout manager, not stickerCategoryList's.
        stickerLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        textureList.setLayoutManager(stickerLayoutManager);
        // Gets the same texture table that applyBackgroundTexture indexes.
        textureAdapter = new TextureAdapter(this, AdAppsData.textures);
        bindListeners();
    }

    /**
     * Each listener receives this activity so it can reach the fields and methods here; this must
     * run after initViews has assigned every view it uses.
     */
    public void bindListeners() {
        textureSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        backButton.setOnClickListener(new CloseEditorListener(this));
        saveButton.setOnClickListener(new SaveImageListener(this));
        menStickerLayout.setOnClickListener(new ManStickerFolderListener(this));
        womenStickerLayout.setOnClickListener(new WomanStickerFolderListener(this));
        textLayout.setOnClickListener(new StickerPanelVisibleListener(this));
        filterLayout.setOnClickListener(new ShowPanelListener(this));
        bgColorLayout.setOnClickListener(new ColorDialogOpener(this));
        editLayout.setOnClickListener(new ConfirmStickerListener(this));
        colorLayout.setOnClickListener(new ColorPickerClickListener(this));
        textStyleLayout.setOnClickListener(new ApplyStickerListener(this));
        addTextLayout.setOnClickListener(new ToggleImageListener(this));
    }

    /**
     * Saves the layout, then opens the save screen. onPreExecute and onPostExecute run on the UI
     * thread, and onPreExecute runs saveImage, since it draws the views. The save screen is started
     * with request code 1, so its OK result also closes this editor.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {


        public SaveImageTask(AlphaSeekListener seekListener) {
        }

        /**
         * savedImagePath is set or cleared here before onPostExecute reads it.
         */
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(ImageDecorateActivity.this, "", "Saving Photo...");
            saveImage();

        }

        /**
         * Returns an empty string without doing any work; onPostExecute ignores the result.
         */
        public String doInBackground(String... params) {
            return "";
        }



        @Override
        public void onPostExecute(String result) {
            // The progress dialog is dismissed before either outcome is handled.
            progressDialog.dismiss();
            if (savedImagePath == null) {
                Toast.makeText(getApplicationContext(), "Photo not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            // From API 19 a scan request for the storage root is broadcast; on older versions a
            // media-mounted broadcast for the storage root is sent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                sendBroadcast(mediaScanIntent);
            } else {
                sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            // Scans the saved file so it appears in the gallery.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(savedImagePath))));
            // Passes the saved path to the save screen; its OK result under request code 1 is
            // handled in onActivityResult.
            Intent intent = new Intent(ImageDecorateActivity.this, SaveImageACtivity.class);
            intent.putExtra("imagepath", savedImagePath);
            startActivityForResult(intent, 1);
        }
    }
}
