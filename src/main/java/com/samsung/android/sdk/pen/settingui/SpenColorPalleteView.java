/*
 * Builds a two-page color palette strip from an inflated layout with ten buttons: eight swatches
 * filled from the current color table, a gradient button and a color-picker button, with previous
 * and next arrows that page between the two tables. The constructor runs initView, then
 * setListener, then setColor, and each step reads fields the earlier one sets. initView inflates
 * the layout, wires the focus ids and loads the tables through initColorTable and setColorTable.
 * mCurrentTable is the page shown, while mSelectedTable and mSelectedItemIndex record where the
 * chosen color lives, and setColorTable uses both to decide whether the selection cursor shows.
 * Touch, focus and hover listeners move two overlay cursors by copying a button's margins, and a
 * finished tap reports the color and button index to the OnColorChangedListener.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
class SpenColorPalleteView extends RelativeLayout {

	// Main layout
	private RelativeLayout mTotalLayout;

	// Main Views
	private RelativeLayout[] mColorButtons;      	// Color palette itself
	private Button mNextButton; 					// Next palette button
	private Button mBackButton;					// Previous palette button
	private ImageView mNextButtonImage;
	private ImageView mBackButtonImage;
	private View mColorSelectedCursor; 			// Selector cursor
	/**
	 * Transient highlight that follows the pressed, focused or hovered button, kept apart from the
	 * selection cursor above.
	 */
	private View mColorFocusedCursor;


	// Color palette and its string names for content descriptions
	private int[][] mColorTableSet = null;
	/**
	 * Static, so every instance shares it; each row has ten slots but only the first eight are
	 * read, as swatch string names.
	 */
	private static String[][] mColorTableSetStringName;
	/**
	 * One row per table with ten entries in button order; entries 8 and 9 describe the gradient
	 * and picker buttons.
	 */
	protected String[][] mColorContentDescritionTableSet = null;

	// Current working palette informations
	private int mCurrentTable = 0;				// Current working palette number
	/**
	 * Table that holds the chosen color; it differs from mCurrentTable after the user pages with
	 * the arrows.
	 */
	private int mSelectedTable = 0;				// Selected palette by user
	/**
	 * Indices 0 to 7 are swatches and 8 is the gradient button; setColor uses 8 when the color is
	 * in no table.
	 */
	private int mSelectedItemIndex = 0; 			// Selected color index from current Palette
	/**
	 * setColor stores it with full alpha; after that, only swatch taps change it.
	 */
	private int mCurrentColor = 0xff000000; 		// Selected color value
	/**
	 * Read only by the hover listener; focus changes move the cursor whether or not this is set.
	 */
	private boolean isTalkbackEnable = false;

	// Color picker button Ids
	private static final int COLOR_ITEM_NUM_MAX = 8;
	/**
	 * Buttons per palette: eight swatches plus the gradient (index 8) and picker (index 9), laid
	 * out as two rows of five.
	 */
	private static final int COLOR_BUTTON_MAX = 10;
	/**
	 * Fixed ids let the focus links set in initView name each other; color button i gets
	 * IB_COLOR_BUTTON_ID + i.
	 */
	private static final int IB_PREVIOUS_COLOR_BUTTON_ID = 12071001;
	private static final int IB_NEXT_COLOR_BUTTON_ID = 12071002;
	private static final int IB_COLOR_BUTTON_ID = 12071003;

	// Color change listener
	private OnColorChangedListener mColorChangedListener;

	// Util function calls
	private SPenUtilImage mUtilImage;
	private SpenUtilLayout mUtilLayout;
	private SPenUtilText mUtilText;
	private SpenUtilTypedArray mUtilTypedArray;

	// Simple definitions
	private static final int BUTTON_COLOR_NORMAL = 0xFF888888;
	/**
	 * Same gray with low alpha, used to dim an arrow that cannot page any further.
	 */
	private static final int BUTTON_COLOR_DIM = 0x4D888888;
	private static final int COLOR_TABLE_NUM = 2;	// Total Palette number
	/**
	 * Static, so each constructor overwrites the value for all instances.
	 */
	private static int NEXT_BUTTON_WIDTH;
	private static int NEXT_BUTTON_HEIGHT;
	private static final int SDK_VERSION = android.os.Build.VERSION.SDK_INT;
	private static final String COLOR_PALETTE_LAYOUT_VERSION = "setting_color_palette_layout_v41";

	// Drawable String for image util
	private static final String mPreviousStringPath = "snote_color_palette_arrow_previous";
	private static final String mNextStringPath = "snote_color_palette_arrow_next";
	private static final String mColorFocusStringPath = "snote_color_focus";
	private static final String mColorSelectedStringPath = "snote_color_select";
	private static final String mColorGradientStringPath = "snote_color_gradient_2";
	private static final String mColorSpoidStringPath = "snote_color_spoid_sdk4";
	private static final String mColorSpoidDimStringPath = "snote_color_spoid_dim_sdk4";
	private final String mCustom_imagepath;

	public SpenColorPalleteView(Context context, String mImagePath, int color) {
		super(context);
		this.mCustom_imagepath = mImagePath;
		mUtilImage = new SPenUtilImage(context, mImagePath, 1.0F);
		mUtilLayout = new SpenUtilLayout(context); 
		mUtilText = new SPenUtilText(context);
		mUtilTypedArray = new SpenUtilTypedArray(context);

		// The arrow image size must be read before initView draws the arrows.
		NEXT_BUTTON_WIDTH = (mUtilLayout
				.getInteger("color_pallete_next_image_width"));
		NEXT_BUTTON_HEIGHT = (mUtilLayout
				.getInteger("color_pallete_next_image_height"));
		this.initView();
		this.setListener();
		this.setColor(color);
	}

	// Handle talkback event
	protected void setColorFocusOnTalkback(boolean isEnable) {
		isTalkbackEnable = isEnable;
	}

	// Initialization color values
	private void initColorTable() {

		// Two rows of eight ARGB values, filled from resources whose names end in 1 and 2.
		mColorTableSet = new int[COLOR_TABLE_NUM][COLOR_ITEM_NUM_MAX];
		for (int i = 0; i < mColorTableSet.length; i++) {
			final int convertColorResID = i + 1;//change color number to 1 ~ 2
			String intStrId = new Integer(convertColorResID).toString();
			mUtilTypedArray.setColorArray(mColorTableSet[i],
					"spen_setting_v40_color_table_" + intStrId);////get color values(ARGB) from color element
		}

		// Holds resource names of the swatch strings, which are resolved to text below.
		mColorTableSetStringName = new String[COLOR_TABLE_NUM][COLOR_BUTTON_MAX];
		for (int intTableIndex = 0; intTableIndex < mColorTableSetStringName.length; intTableIndex++) {
			final int convertColorResID = intTableIndex + 1;//change color number to 1 ~ 2
			String intStrId = new Integer(convertColorResID).toString();
			mUtilTypedArray.setStringArray(mColorTableSetStringName[intTableIndex],
					"spen_setting_v40_color_table_string_" + intStrId);  //string element name of color table in strings.xml file
		}

		//setting the description of button which is constructed new button name by the word "color","Red","Orange"
		mColorContentDescritionTableSet = new String[COLOR_TABLE_NUM][COLOR_BUTTON_MAX];
		// Periods are stripped from the tap hint before it is appended, so each description reads
		// as label, space, hint.
		String mOnDescription = mUtilText.setString("string_color_tap_to_apply").replace(".", "");
		for (int intTableCount = 0; intTableCount < mColorContentDescritionTableSet.length; intTableCount++) {
			for (int intItemCount = 0; intItemCount < COLOR_BUTTON_MAX; intItemCount++) {
				// Slots 8 and 9 have no table string, so they get the palette and picker labels
				// instead.
				if (intItemCount == 8) {
					mColorContentDescritionTableSet[intTableCount][intItemCount] 
							= mUtilText.setString("string_color_palette") + (" ") + mOnDescription;
				} else if (intItemCount == 9) {
					mColorContentDescritionTableSet[intTableCount][intItemCount]  = mUtilText.setString("string_color_picker_tts") + (" ") + mOnDescription;
				} else {
					mColorContentDescritionTableSet[intTableCount][intItemCount] 
							= mUtilText.setString(mColorTableSetStringName[intTableCount][intItemCount]) 
								+ (" ") + mOnDescription; 
				}
			}
		}
		// Needs mColorButtons and mColorSelectedCursor to be filled, which is why initColorTable
		// runs only after initView's button loop.
		setColorTable();
	}

	// Apply the current palette's colors and descriptions to the buttons
	private void setColorTable() {
		// Hides the cursor only when a swatch is selected on a page other than the one shown.
		// Example: selected table 0 index 3 while table 1 is shown gives hidden. The gradient
		// index 8 keeps the cursor visible on either page.
		if ((mSelectedItemIndex < COLOR_ITEM_NUM_MAX && mSelectedTable != mCurrentTable)) {
			mColorSelectedCursor.setVisibility(View.GONE);
		} else {
			mColorSelectedCursor.setVisibility(View.VISIBLE);
		}

		GradientDrawable gd;
		for (int i = 0; i < COLOR_ITEM_NUM_MAX; i++) {
			// Above SDK 19, initView wrapped each swatch background in a RippleDrawable whose
			// layer 0 is the circle shape, so the fill goes on that layer; the cast expects the
			// circle drawable to be a GradientDrawable.
			if (SDK_VERSION > 19) {
				gd = (GradientDrawable) ((RippleDrawable) mColorButtons[i].getChildAt(0).getBackground()).getDrawable(0);
			} else {
				gd = (GradientDrawable) mColorButtons[i].getChildAt(0).getBackground();
			}
			gd.setColor(mColorTableSet[mCurrentTable][i]);
		}
		// Descriptions cover all ten buttons, including the gradient and picker.
		for (int i = 0; i < COLOR_BUTTON_MAX; i++) {
			mColorButtons[i].setContentDescription(mColorContentDescritionTableSet[mCurrentTable][i]);
		}

	}

	private void setListener() {
		if (mNextButton != null) {
			mNextButton.setOnClickListener(mNextPalletButtonClickListenter);
		}
		if (mBackButton != null) {
			mBackButton.setOnClickListener(mBackPalletButtonClickListenter);
		}
		// All color buttons share the same three listeners, which tell buttons apart by the view
		// passed in.
		for (int intIndex = 0; intIndex < COLOR_BUTTON_MAX; intIndex++) {
			if (mColorButtons[intIndex] != null) {
				mColorButtons[intIndex].setOnTouchListener(mColorTouchListener);
				mColorButtons[intIndex].setOnFocusChangeListener(mColorFocusChangeListener);
				mColorButtons[intIndex].setOnHoverListener(mColorButtonHoverListener);
			}
		}

	}

	private void initView() {
		// The child order is relied on throughout: child 0 holds the back arrow, children 1 to 10
		// the color buttons, child 11 the next arrow, 12 the selection cursor and 13 the focus
		// cursor.
		mTotalLayout = (RelativeLayout) mUtilLayout.getLayout(COLOR_PALETTE_LAYOUT_VERSION);
		mTotalLayout.setBackgroundColor(Color.TRANSPARENT);
		if(SDK_VERSION >= 17){
			// Forces left-to-right, so the arrows and the child order match the left and right
			// focus links even under a right-to-left locale.
			setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
		mColorButtons = new RelativeLayout[COLOR_BUTTON_MAX];
		// One oval shape is shared as the ripple mask of both arrows, which keeps their ripples
		// round.
		ShapeDrawable oval = new ShapeDrawable(new OvalShape());

		mBackButtonImage = (ImageView) ((RelativeLayout) mTotalLayout.getChildAt(0)).getChildAt(0);
		mBackButton = (Button) ((RelativeLayout) mTotalLayout.getChildAt(0)).getChildAt(1);
		// Starts disabled and dimmed because the first table is shown; setColor adjusts it
		// afterwards.
		mBackButton.setEnabled(false);
		mBackButtonImage.setImageDrawable(mUtilImage.setDrawableImg(mPreviousStringPath, NEXT_BUTTON_WIDTH, NEXT_BUTTON_HEIGHT));
		if(SDK_VERSION > 19){
			mBackButton.setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(0x29, 0, 0, 0)), null, oval));
		}
		mBackButtonImage.setColorFilter(BUTTON_COLOR_DIM, Mode.SRC_ATOP);

		mBackButton.setContentDescription(mUtilText.setString("string_previous"));
		mBackButton.setId(IB_PREVIOUS_COLOR_BUTTON_ID);
		// Focus moves right from the back arrow to color button 0, and left from the next arrow to
		// button 4, the end of the top row.
		mBackButton.setNextFocusRightId(IB_COLOR_BUTTON_ID);

		mNextButtonImage = (ImageView) ((RelativeLayout) mTotalLayout.getChildAt(COLOR_BUTTON_MAX + 1)).getChildAt(0);
		mNextButton = (Button) ((RelativeLayout) mTotalLayout.getChildAt(COLOR_BUTTON_MAX + 1)).getChildAt(1);
		mNextButtonImage.setImageDrawable(mUtilImage.setDrawableImg(mNextStringPath, NEXT_BUTTON_WIDTH, NEXT_BUTTON_HEIGHT));
		if(SDK_VERSION > 19){
			mNextButton.setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(0x29, 0, 0, 0)), null, oval));
		}
		mNextButtonImage.setColorFilter(BUTTON_COLOR_NORMAL, Mode.SRC_ATOP);

		mNextButton.setContentDescription(mUtilText.setString("string_next"));
		mNextButton.setId(IB_NEXT_COLOR_BUTTON_ID);
		mNextButton.setNextFocusLeftId(IB_COLOR_BUTTON_ID + 4);

		mColorSelectedCursor = mTotalLayout.getChildAt(COLOR_BUTTON_MAX + 2);
		mColorSelectedCursor.setBackground(mUtilImage.setDrawableImg(mColorSelectedStringPath));
		mColorFocusedCursor = mTotalLayout.getChildAt(COLOR_BUTTON_MAX + 3);
		mColorFocusedCursor.setBackground(mUtilImage.setDrawableImg(mColorFocusStringPath));

		// Buttons form two rows of five: 0 to 4 on top and 5 to 9 below.
		for (int intIndex = 0; intIndex < COLOR_BUTTON_MAX; intIndex++) {
			RelativeLayout loadedLayout = ((RelativeLayout) mTotalLayout.getChildAt(intIndex + 1));
			loadedLayout.setId(IB_COLOR_BUTTON_ID + intIndex);
			// Row starts (0 and 5) link left to the back arrow, and row ends (4 and 9) link right
			// to the next arrow. Example: index 5 links left to the previous arrow, right to id +
			// 6, and up to id + 0.
			if (intIndex == 0 || intIndex == COLOR_BUTTON_MAX / 2) {
				loadedLayout.setNextFocusLeftId(IB_PREVIOUS_COLOR_BUTTON_ID);
				loadedLayout.setNextFocusRightId(IB_COLOR_BUTTON_ID + intIndex + 1);
			} else if (intIndex == COLOR_ITEM_NUM_MAX / 2 || intIndex == COLOR_ITEM_NUM_MAX + 1) {
				loadedLayout.setNextFocusLeftId(IB_COLOR_BUTTON_ID + intIndex - 1);
				loadedLayout.setNextFocusRightId(IB_NEXT_COLOR_BUTTON_ID);
			} else {
				loadedLayout.setNextFocusLeftId(IB_COLOR_BUTTON_ID + intIndex - 1);
				loadedLayout.setNextFocusRightId(IB_COLOR_BUTTON_ID + intIndex + 1);
			}

			// Top-row buttons link down five places and bottom-row buttons link up five.
			if (intIndex < COLOR_BUTTON_MAX / 2) {
				loadedLayout.setNextFocusDownId(IB_COLOR_BUTTON_ID + intIndex + COLOR_BUTTON_MAX / 2);
			} else {
				loadedLayout.setNextFocusUpId(IB_COLOR_BUTTON_ID + intIndex - COLOR_BUTTON_MAX / 2);
			}
			if(SDK_VERSION > 19){
				// Above SDK 19 each background is a ripple in translucent black. The swatches use
				// the circle shape as content so that setColorTable can recolor layer 0.
				if(intIndex == COLOR_ITEM_NUM_MAX){
					loadedLayout.getChildAt(0).setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(0x29, 0, 0, 0)),
							mUtilImage.setDrawableImg(mColorGradientStringPath), null));
				}else if(intIndex == COLOR_ITEM_NUM_MAX+1){
					int[][] states = new int[][]{
							new int[]{android.R.attr.state_pressed},
							new int[]{android.R.attr.state_focused},
							new int[] {-android.R.attr.state_pressed},
							new int[] {-android.R.attr.state_focused}

					};
					// Only the pressed state gets a ripple color
					int[] colors = new int[] {
							Color.argb(0x29, 0, 0, 0),
							0,
							0,
							0

					};
					// The state list is matched in order, so a pressed view gets the ripple color,
					// while a view that is only focused matches a zero entry and shows no ripple.
					loadedLayout.getChildAt(0).setBackground(new RippleDrawable(new ColorStateList(states, colors), 
							mUtilImage.setDrawableImg(mColorSpoidStringPath), null));
				} else {
					loadedLayout.getChildAt(0).setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(0x29, 0, 0, 0)),
							mUtilImage.setDrawableImg("color_circle_shape"), null));
				}
			}else {
				// At SDK 19 and below, plain drawables are used, and setColorTable recolors them
				// directly.
				if(intIndex == COLOR_ITEM_NUM_MAX){
					loadedLayout.getChildAt(0).setBackground(mUtilImage.setDrawableImg(mColorGradientStringPath));
				}else if(intIndex == COLOR_ITEM_NUM_MAX+1){
					loadedLayout.getChildAt(0).setBackground(mUtilImage.setDrawableImg(mColorSpoidStringPath));
				} else{
					loadedLayout.getChildAt(0).setBackground(mUtilImage.setDrawableImg("color_circle_shape"));
				}
			}

			mColorButtons[intIndex] = loadedLayout;
		}

		// Loads the tables and paints the buttons, which needs every entry of mColorButtons set
		// above.
		initColorTable();
		addView(mTotalLayout);
	}

	public void setColor(int intColor) {
		// Forces the color opaque before matching, so 0x00FF0000 is matched as 0xFFFF0000.
		intColor |= 0xFF000000;
		mCurrentColor = intColor;
		int intSelectIndex = -1;
		for (int intTableCount = 0; intTableCount < COLOR_TABLE_NUM; intTableCount++) {
			for (int intItemCount = 0; intItemCount < COLOR_ITEM_NUM_MAX; intItemCount++) {
				// break leaves only the inner loop, so a color present in both tables ends up
				// selected in table 1.
				if (intColor == mColorTableSet[intTableCount][intItemCount]) {
					mCurrentTable = intTableCount;
					intSelectIndex = intItemCount;
					break;
				}
			}
		}
		// With no match, the selection cursor moves to the gradient button (index 8).
		// mCurrentColor already holds the new value, but the shown table and arrows stay as they
		// are and setColorTable is not called.
		if (intSelectIndex == -1) {
			setColorSelected(COLOR_ITEM_NUM_MAX);
		} else {
			// Arrows are enabled or dimmed by page: the first table dims back and the last dims
			// next.
			if(mCurrentTable == 0){
				mBackButton.setEnabled(false);
				mBackButtonImage.setColorFilter(BUTTON_COLOR_DIM,Mode.SRC_ATOP);
			} else {
				mBackButton.setEnabled(true);
				mBackButtonImage.setColorFilter(BUTTON_COLOR_NORMAL,Mode.SRC_ATOP);
			}
			if(mCurrentTable == COLOR_TABLE_NUM - 1){
				mNextButton.setEnabled(false);
				mNextButtonImage.setColorFilter(BUTTON_COLOR_DIM,Mode.SRC_ATOP);
			} else {
				mNextButton.setEnabled(true);
				mNextButtonImage.setColorFilter(BUTTON_COLOR_NORMAL,Mode.SRC_ATOP);
			}
			setColorSelected(intSelectIndex);
			// The table is recorded before setColorTable, so setColorTable sees a matching page
			// and keeps the selection cursor visible.
			mSelectedTable = mCurrentTable;
			setColorTable();
		}
	}

	private void setColorSelected(int intSelectedItemIndex) {
		mSelectedItemIndex = intSelectedItemIndex;
		// Copying the button's left and top margins works because the buttons and cursor are
		// siblings in mTotalLayout placed by margins; the index must be 0 to 9.
		RelativeLayout.LayoutParams pickerParams = (RelativeLayout.LayoutParams) mColorButtons[intSelectedItemIndex].getLayoutParams();
		RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) mColorSelectedCursor.getLayoutParams();
		cursorParams.leftMargin = pickerParams.leftMargin;
		cursorParams.topMargin = pickerParams.topMargin;
		// Shown here even if setColorTable had hidden it; setColorTable may hide it again when the
		// pages differ.
		mColorSelectedCursor.setVisibility(VISIBLE);
		mColorSelectedCursor.setLayoutParams(cursorParams);
	}

	public void setColorChangeListener(OnColorChangedListener listener) {
		mColorChangedListener = listener;
	}

	/*** Listeners ***********************************************************/

	// Color change handler. set selected color and notify the listener
	private final OnTouchListener mColorTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A press shows the focus cursor over the touched button.
			if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
				RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
				RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) mColorFocusedCursor.getLayoutParams();
				cursorParams.leftMargin = viewParams.leftMargin;
				cursorParams.topMargin = viewParams.topMargin;
				mColorFocusedCursor.setVisibility(VISIBLE);
				mColorFocusedCursor.setLayoutParams(cursorParams);
			} else if (event.getAction() == (MotionEvent.ACTION_MOVE)) {
				// Dragging outside the button hides the cursor, and the bounds check on release
				// below then selects nothing.
				if (event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0 || event.getY() > v.getHeight()) {
					mColorFocusedCursor.setVisibility(View.GONE);
				}
			} else if ((event.getAction() == (MotionEvent.ACTION_UP)) || (event.getAction() == (MotionEvent.ACTION_CANCEL))) {

				mColorFocusedCursor.setVisibility(View.GONE);

				// The bounds are strict, so a release exactly at 0 or at the width selects
				// nothing; UP and CANCEL both reach this check.
				if (event.getX() > 0 && event.getX() < v.getWidth() && event.getY() > 0 && event.getY() < v.getHeight()) {
					for (int intIndex = 0; intIndex < COLOR_BUTTON_MAX; intIndex++) {
						if (v.equals(mColorButtons[intIndex])) {
							// The picker (index 9) does not move the selection cursor.
							if(intIndex != COLOR_BUTTON_MAX-1){
								setColorSelected(intIndex);
							}
							// Only swatches change mCurrentColor; for the gradient (8) and picker
							// (9), the listener receives the earlier color together with the
							// index.
							if (intIndex < COLOR_ITEM_NUM_MAX) {
								mSelectedTable = mCurrentTable;
								mCurrentColor = mColorTableSet[mCurrentTable][intIndex];
							}
							if (mColorChangedListener != null) { 
								mColorChangedListener.colorChanged(mCurrentColor, intIndex);
							}
							return true;
						}
					}
				}
			}
			// Returns true for every event, so the button consumes the whole gesture and keeps
			// receiving MOVE and UP.
			return true;
		}
	};

	private final OnHoverListener mColorButtonHoverListener = new OnHoverListener() {
		@Override
		public boolean onHover(View v, MotionEvent event) {
			if(isTalkbackEnable){
				if (mColorFocusedCursor == null) {
					return false;
				}
				if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
					RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
					RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) mColorFocusedCursor.getLayoutParams();
					cursorParams.leftMargin = viewParams.leftMargin;
					cursorParams.topMargin = viewParams.topMargin;
					mColorFocusedCursor.setVisibility(VISIBLE);
					mColorFocusedCursor.setLayoutParams(cursorParams);
				} else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
					mColorFocusedCursor.setVisibility(View.GONE);
				}
			}
			// Returning false leaves the hover event unconsumed, so the framework still handles it
			// after the cursor moves.
			return false;
		}
	};
	private final OnFocusChangeListener mColorFocusChangeListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) { 
			if (mColorFocusedCursor == null) {
				return;
			}
			// Keyboard focus moves the same cursor used for touch, placed by the same margin copy.
			if (hasFocus) {
				RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
				RelativeLayout.LayoutParams cursorParams = (RelativeLayout.LayoutParams) mColorFocusedCursor.getLayoutParams();
				cursorParams.leftMargin = viewParams.leftMargin;
				cursorParams.topMargin = viewParams.topMargin;
				mColorFocusedCursor.setVisibility(VISIBLE);
				mColorFocusedCursor.setLayoutParams(cursorParams);
			} else {
				mColorFocusedCursor.setVisibility(View.GONE);
			}
		}
	};

	private final OnClickListener mNextPalletButtonClickListenter = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Paging forward: leaving table 0 re-enables back, and moving off table
			// COLOR_TABLE_NUM - 2 onto the last table dims next. With two tables, one click from
			// table 0 does both.
			if (mCurrentTable < COLOR_TABLE_NUM -1) {
				if(mCurrentTable == 0){
					mBackButton.setEnabled(true);
					mBackButtonImage.setColorFilter(BUTTON_COLOR_NORMAL,Mode.SRC_ATOP);
				}
				if(mCurrentTable == COLOR_TABLE_NUM - 2){
					mNextButton.setEnabled(false);
					mNextButtonImage.setColorFilter(BUTTON_COLOR_DIM,Mode.SRC_ATOP);
				}
				mCurrentTable++;
				setColorTable();
			}
		}
	};

	private final OnClickListener mBackPalletButtonClickListenter = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mCurrentTable > 0) {
				// With two tables, stepping back from table 1 re-enables next and dims back; both
				// checks compare against the literal 1.
				if(mCurrentTable == 1){
					mNextButton.setEnabled(true);
					mNextButtonImage.setColorFilter(BUTTON_COLOR_NORMAL,Mode.SRC_ATOP);
				}
				if(mCurrentTable == 1){
					mBackButton.setEnabled(false);
					mBackButtonImage.setColorFilter(BUTTON_COLOR_DIM,Mode.SRC_ATOP);
				}
				mCurrentTable--;
				setColorTable();
			}
		}
	};

	interface OnColorChangedListener {

		/**
		 * The second argument receives the button index from 0 to 9.
		 */
		public void colorChanged(int color, int currentColor);
	}

	protected void close() {
		// A second call returns here at once because mUtilImage is already null; methods that read
		// the cleared fields must not run after close, and the static name table is cleared for
		// every instance.
		if (mUtilImage == null) {
			return;
		}
		mColorTableSet = null;
		mColorTableSetStringName = null;
		mColorContentDescritionTableSet = null;
		mColorButtons = null;
		mUtilLayout = null;
		mUtilText = null;
		mUtilTypedArray = null;
		mColorChangedListener = null;
		mUtilImage.unbindDrawables(this);
		mUtilImage = null;
	}

	public void setColorPickerEnable(boolean enable) {
		// Button 9 is the picker; the plain drawable set here replaces the ripple background that
		// initView gave it above SDK 19.
		if(enable){
			mColorButtons[9].getChildAt(0).setBackground(mUtilImage.setDrawableImg(mColorSpoidStringPath));
			mColorButtons[9].setEnabled(true);
		} else {
			mColorButtons[9].getChildAt(0).setBackground(mUtilImage.setDrawableImg(mColorSpoidDimStringPath));
			mColorButtons[9].setEnabled(false);
		}
	}

	public void setMontblancColorPalette(boolean blancEnable){
	}
}
