/*
 * Lets the user erase parts of a bitmap taken from PhotoEditActivity: editedBitmap when the type
 * extra is 0, secondBitmap otherwise. A mutable copy is scaled to fit the space left between a top
 * and a bottom bar, then handed to a DrawingView added to the container. Each listener class
 * receives this activity and works through its public fields, while updateUndoState and
 * updateRedoState mirror the view's history in the undo and redo controls. initViews finds every
 * view before calling setupDrawingView, which reads the seek bars and the container.
 */
package com.solrator.traditional.photo.suit.photo.editor.activity;

import android.support.v7.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.R;
import app.listeners.EraseOffsetListener;
import app.listeners.EraserClearListener;
import app.listeners.EraserDistanceListener;
import app.listeners.EraserDoneListener;
import app.listeners.EraserResetListener;
import app.listeners.EraserTabOneListener;
import app.listeners.EraserTabThreeListener;
import app.listeners.EraserTabTwoListener;
import app.listeners.FinishEraserListener;
import com.solrator.traditional.photo.suit.photo.editor.view.DrawingView;

public class BackgroundEraserActivity extends AppCompatActivity {
	/**
	 * Static, so it is shared across instances; nothing in this class assigns it.
	 */
	public static boolean isEdited;

	public TextView zoomText;

	public LinearLayout eraseLayout, repairLayout, zoomLayout;

	public SeekBar offsetSeekBar, sizeSeekBar;

	public ImageView backButton, saveButton, undoButton, redoButton, eraseButton,
			repairButton, zoomButton;

	public TextView eraseText, repairText, undoText, redoText;

	public DrawingView drawingView;

	public RelativeLayout drawingContainer;

	public Bitmap bitmap;

	/**
	 * toolbarHeight and bottomBarHeight are the bar sizes in pixels; availableHeight is the
	 * display height left over for the drawing view.
	 */
	public int screenWidth, availableHeight, bitmapWidth, bitmapHeight, toolbarHeight,
			bottomBarHeight;

	/**
	 * Both ratios are height divided by width.
	 */
	public double density, screenRatio, bitmapRatio;

	/**
	 * Copy of the type extra: 0 selects the edited bitmap, any other value the second one.
	 */
	public int type = 0;

	/**
	 * Returns all three tool labels to the unselected color; the undo and redo labels are set by
	 * the update methods.
	 */
	public void setToolTextColors() {
		zoomText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.erase_text));
		repairText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.erase_text));
		eraseText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.erase_text));
	}

	/**
	 * Clears the selected state of all three tool icons so that one of them can then be marked.
	 */
	public void resetToolSelection() {
		eraseButton.setSelected(false);
		zoomButton.setSelected(false);
		repairButton.setSelected(false);
	}

	/**
	 * Called from initViews only after setupDrawingView, so drawingView exists before any handler
	 * can fire.
	 */
	public void setListeners() {
		saveButton.setOnClickListener(new EraserDoneListener(this));
		offsetSeekBar.setOnSeekBarChangeListener(new EraserDistanceListener(this));
		sizeSeekBar.setOnSeekBarChangeListener(new EraseOffsetListener(this));
		eraseLayout.setOnClickListener(new EraserTabOneListener(this));
		repairLayout.setOnClickListener(new EraserTabTwoListener(this));
		zoomLayout.setOnClickListener(new EraserTabThreeListener(this));
		undoButton.setOnClickListener(new EraserResetListener(this));
		redoButton.setOnClickListener(new EraserClearListener(this));
		backButton.setOnClickListener(new FinishEraserListener(this));
	}

	public void initViews() {
		// Falls back to 0, the edited bitmap, when the extra is absent.
		type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			bitmap = PhotoEditActivity.editedBitmap;
		} else {
			bitmap = PhotoEditActivity.secondBitmap;
		}
		// Edits here go to a mutable copy, not to PhotoEditActivity's static bitmap; if the
		// selected static bitmap is null, this line throws.
		bitmap = bitmap.copy(bitmap.getConfig(), true);
		backButton = (ImageView) findViewById(R.id.ivBack);
		saveButton = (ImageView) findViewById(R.id.ivSave);
		eraseLayout = (LinearLayout) findViewById(R.id.lout_Erase);
		repairLayout = (LinearLayout) findViewById(R.id.lout_repair);
		zoomLayout = (LinearLayout) findViewById(R.id.lout_zoom);
		undoButton = (ImageView) findViewById(R.id.ivUndo);
		redoButton = (ImageView) findViewById(R.id.ivRedo);
		eraseButton = (ImageView) findViewById(R.id.ivErase);
		repairButton = (ImageView) findViewById(R.id.ivRepair);
		zoomButton = (ImageView) findViewById(R.id.ivZoom);
		eraseText = (TextView) findViewById(R.id.tvErase);
		repairText = (TextView) findViewById(R.id.tvRepair);
		undoText = (TextView) findViewById(R.id.tvUndo);
		redoText = (TextView) findViewById(R.id.tvRedo);
		zoomText = (TextView) findViewById(R.id.tvZoom);
		offsetSeekBar = (SeekBar) findViewById(R.id.ivSeekoffset);
		sizeSeekBar = (SeekBar) findViewById(R.id.ivSeeksize);
		drawingContainer = (RelativeLayout) findViewById(R.id.lout_drawing_cache);

		setupDrawingView();
		setListeners();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_bg_erase);

		initViews();
	}

	public void setupDrawingView() {
		// Progress is set before the max, which gives the same 45 because the SeekBar's default
		// max is already 100.
		offsetSeekBar.setProgress(45);
		offsetSeekBar.setMax(100);
		sizeSeekBar.setProgress(45);
		sizeSeekBar.setMax(100);
		// On a 1080x1920 screen with density 3, the bars take 330 and 180 pixels, so
		// availableHeight is 1410 and screenRatio is about 1.31.
		density = this.getResources().getDisplayMetrics().density;
		toolbarHeight = (int) (110 * density);
		bottomBarHeight = (int) (60 * density);
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		availableHeight = this.getResources().getDisplayMetrics().heightPixels
				- toolbarHeight - bottomBarHeight;
		screenRatio = (availableHeight * 1.0) / screenWidth;
		bitmapRatio = (bitmap.getHeight() * 1.0) / bitmap.getWidth();

		// Fit the bitmap into the free area while keeping its aspect ratio
		if (bitmapRatio < screenRatio) {
			// A 2000x1000 bitmap has a ratio of 0.5, below 1.31, so it is wider than the area:
			// width 1080 and height 1000/2000*1080 = 540.
			bitmapWidth = screenWidth;
			bitmapHeight = (int) (bitmap.getHeight() * 1.0 / bitmap.getWidth() * bitmapWidth);
		} else {
			// A 1000x2000 bitmap has a ratio of 2.0, so it is taller than the area: height 1410
			// and width 1000/2000*1410 = 705, with the cast truncating.
			bitmapHeight = availableHeight;
			bitmapWidth = (int) (bitmap.getWidth() * 1.0 / bitmap.getHeight() * bitmapHeight);
		}

		// With filter set to false, the scaling uses nearest-neighbour sampling.
		bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false);

		drawingView = new DrawingView(this, bitmap, bitmapWidth, bitmapHeight, screenWidth,
				availableHeight);
		// The view covers the whole free area even when the bitmap is smaller in one direction.
		drawingView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, availableHeight));

		drawingContainer.addView(drawingView);
		// Applies whatever mode the static DrawingView.drawMode currently holds.
		drawingView.setDrawMode(DrawingView.drawMode);

		// The static offset and the instance setter both get 45, matching the seek bars' starting
		// progress.
		DrawingView.eraseOffset = 45;
		drawingView.setEraseOffset(45);
		drawingView.setpointerdistance(135);
		resetToolSelection();
		// Zoom starts as the selected tool.
		zoomButton.setSelected(true);
		// Sets both history controls from the fresh view's state before any stroke is made.
		updateRedoState();
		updateUndoState();
	}

	/**
	 * When the view has something to redo, the control is enabled with the selected icon and black
	 * text; otherwise it is disabled and uses the erase_text color.
	 */
	public void updateRedoState() {
		if (this.drawingView.canRedo()) {
			redoButton.setEnabled(true);
			redoButton.setImageResource(0);
			redoButton.setImageResource(R.drawable.iv_redo_selected);
			redoText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
			return;
		}
		redoButton.setEnabled(false);
		redoButton.setImageResource(0);
		redoButton.setImageResource(R.drawable.iv_redo);
		redoText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.erase_text));
	}

	/**
	 * Mirrors updateRedoState, driven by canUndo.
	 */
	public void updateUndoState() {
		if (this.drawingView.canUndo()) {
			undoButton.setEnabled(true);
			undoButton.setImageResource(0);
			undoButton.setImageResource(R.drawable.iv_undo_selected);
			undoText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.black));
			return;
		}
		undoButton.setEnabled(false);
		undoButton.setImageResource(0);
		undoButton.setImageResource(R.drawable.iv_undo);
		undoText.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.erase_text));
	}
}
