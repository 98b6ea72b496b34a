/*
 * Builds a beautify option panel from an inflated layout: a top row with a label and an on/off
 * switch, and below it a row of six style image buttons that stays hidden while the feature is
 * off. Flipping the switch shows or hides that row and reports the new state to the registered
 * listener. Tapping a style button reports its index and marks it as the only selected button. The
 * constructor must build the layout before attaching listeners, since setListener only wires views
 * that already exist; close detaches the listeners and releases the drawables.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

class SpenPenBeautifyOptionView extends RelativeLayout {
	private static String TAG = "SpenPenBeautifyOptionView";
	private final static String popupBtnBgNomalPath = "beautify_brush_normal_v40";
	private final static String popupBtnBgPressPath = "beautify_brush_select_v40";
	private final static String popupBtnBgFocusPath = "beautify_brush_focus_v40";

	protected final static int BEAUTIFY_STYLEID_WANG = 0;
	protected final static int BEAUTIFY_STYLEID_HUI = 0;
	protected final static int BEAUTIFY_STYLEID_HUANG = 0;
	protected final static int BEAUTIFY_STYLEID_HUAI = 0;
	protected final static int BEAUTIFY_STYLEID_CURSIVE_LM = 0;
	protected final static int BEAUTIFY_STYLEID_RUNNING_HAND_S = 0;
	/**
	 * Number of style buttons created; the button layout must hold at least this many ImageButton
	 * children.
	 */
	private final static int BEAUTIFY_MAX_STYLEID_COUNT = 0x06;

	protected String mCustom_imagepath;

	private SpenUtilLayout mLayoutUtil;
	private SPenUtilText mSPenTextUtil;
	private SPenUtilImage mDrawableImage;

	private final Context mBeautifylayoutContext;
	private LinearLayout mTotallayout;
	private Switch mSwitch;
	private RelativeLayout mBeautifyStyleButtonLayout;
	private ArrayList<ImageButton> mBeautifyStyleBtnViews;

	private BeautifyStyleButtonClickListener mStyleButtonClickListener;

	public interface BeautifyStyleButtonClickListener {
		public void onCheckChange(boolean isChecked);

		public void onClick(int styleId);
	}

	private CompoundButton.OnCheckedChangeListener mSwithChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			Log.d(TAG, "checked change: " + isChecked);
			showBeautifyStyleButtonLayout(isChecked);
			if (mStyleButtonClickListener != null) {
				mStyleButtonClickListener.onCheckChange(isChecked);
			}
		}

	};

	/**
	 * The tag set in initBeautifyStyleButtons is the index as a string, so "3" yields style 3.
	 * With no listener registered, a tap neither reports nor changes the selection.
	 */
	private OnClickListener mBeautifyStyleButtonClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mStyleButtonClickListener != null) {
				int id = Integer.parseInt((String) v.getTag());
				mStyleButtonClickListener.onClick(id);
				setSelectedButton(id);
			}
		}

	};

	public SpenPenBeautifyOptionView(Context context, String png_filepath) {
		super(context);

		// Save instances
		this.mBeautifylayoutContext = context;
		this.mCustom_imagepath = png_filepath;
		this.mDrawableImage = new SPenUtilImage(context, png_filepath, 1.0f);

		// Util Class
		mSPenTextUtil = new SPenUtilText(context);
		mLayoutUtil = new SpenUtilLayout(this.mBeautifylayoutContext);
		new SPenUtilText(this.mBeautifylayoutContext);

		// initLayout
		initLayout();

		setListener();
	}

	private void setListener() {
		if (null != mSwitch) {
			mSwitch.setOnCheckedChangeListener(mSwithChangeListener);
		}

		if (null != mBeautifyStyleBtnViews) {
			for (int i = 0; i < mBeautifyStyleBtnViews.size(); i++) {
				mBeautifyStyleBtnViews.get(i).setOnClickListener(mBeautifyStyleButtonClickListener);
			}
		}
	}

	private void initLayout() {
		mTotallayout = (LinearLayout) mLayoutUtil
				.getLayout("setting_beautify_option_view_v41");

		// Relies on the inflated layout's child order. Child 0 is the top row, holding the label
		// at index 1 and the switch at index 2, and child 1 is the container of the style buttons.
		RelativeLayout topLayout = (RelativeLayout) mTotallayout.getChildAt(0);
		topLayout.setBackgroundColor(0x00000000);
		TextView text = ((TextView) topLayout.getChildAt(1));
		text.setText(mSPenTextUtil.setString("string_beutify"));
		mSwitch = (Switch) topLayout.getChildAt(2);

		mBeautifyStyleButtonLayout = (RelativeLayout) mTotallayout.getChildAt(1);
		// The style row starts hidden and is shown by showBeautifyStyleButtonLayout(true), which
		// the switch listener calls.
		mBeautifyStyleButtonLayout.setVisibility(View.GONE);
		initBeautifyStyleButtons();
		addView(mTotallayout);
	}

	private void initBeautifyStyleButtons() {
		if (null == mBeautifyStyleBtnViews) {
			mBeautifyStyleBtnViews = new ArrayList<ImageButton>();
		}
		LinearLayout buttonsLayout = (LinearLayout) mBeautifyStyleButtonLayout.getChildAt(0);

		// The size check keeps a second call from adding the same buttons twice. For i = 0 the
		// icon names are "beautify_chinabrush_mode_01_v40" and "beautify_chinabrush_press_01_v40",
		// with the press name passed twice.
		if (mBeautifyStyleBtnViews.size() <= 0) {
			for (int i = 0; i < BEAUTIFY_MAX_STYLEID_COUNT; i++) {
				String brush_mode = "beautify_chinabrush_mode_0" + (i + 1) + "_v40";
				String brushPressPath = "beautify_chinabrush_press_0" + (i + 1) + "_v40";

				ImageButton imageButton = (ImageButton) buttonsLayout.getChildAt(i);
				// Set tag
				imageButton.setTag("" + i);
				imageButton.setImageDrawable(mDrawableImage.setDrawableSelectImg(
						brush_mode, brushPressPath, brushPressPath));
				imageButton.setBackground(mDrawableImage
						.setDrawableSelectImg(popupBtnBgNomalPath,
								popupBtnBgPressPath, popupBtnBgFocusPath));
				imageButton.setSelected(false);
				mBeautifyStyleBtnViews.add(imageButton);
			}
		}
	}

	/**
	 * Selects only the button at index i and clears all others; an index outside the list, such as
	 * -1, leaves every button unselected.
	 */
	protected void setSelectedButton(int i) {
		if (null != mBeautifyStyleBtnViews) {
			for (int k = 0; k < mBeautifyStyleBtnViews.size(); k++) {
				if (k == i) {
					mBeautifyStyleBtnViews.get(k).setSelected(true);
				} else {
					mBeautifyStyleBtnViews.get(k).setSelected(false);
				}
			}
		}
	}

	/**
	 * Reports false when the switch was never found.
	 */
	public boolean isSwitchChecked() {
		boolean ret = false;
		if (null != mSwitch) {
			ret = mSwitch.isChecked();
		}
		return ret;
	}

	public void showBeautifyStyleButtonLayout(boolean enable) {
		if (enable) {
			mBeautifyStyleButtonLayout.setVisibility(View.VISIBLE);
		} else {
			mBeautifyStyleButtonLayout.setVisibility(View.GONE);
		}
	}

	public int getBeautifyStyleButtonVisibility() {
		if (mBeautifyStyleButtonLayout != null) {
			return this.mBeautifyStyleButtonLayout.getVisibility();
		} else {
			return View.GONE;
		}
	}

	/**
	 * CompoundButton fires its change listener when the state actually changes. Calling this
	 * therefore also shows or hides the style row and notifies the listener, while setting the
	 * current state again does nothing.
	 */
	public void setChecked(boolean checked) {
		if (null != mSwitch) {
			this.mSwitch.setChecked(checked);
		}
	}

	public void setBeautifyStyleButtonClickListener(BeautifyStyleButtonClickListener listener) {
		this.mStyleButtonClickListener = listener;
	}

	/**
	 * Release all the resources occupied.
	 */
	public void close() {
		// Clearing the listeners comes first so they are dropped even on a repeated call, which
		// returns early once the image helper is already null.
		mStyleButtonClickListener = null;
		mBeautifyStyleButtonClickListener = null;
		mSwithChangeListener = null;
		if (mDrawableImage == null) {
			return;
		}
		mDrawableImage.unbindDrawables(mTotallayout);
		mTotallayout = null;
		mSPenTextUtil = null;
		mDrawableImage = null;
		mLayoutUtil = null;
	}
}
