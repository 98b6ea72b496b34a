/*
 * Supplies the rows of an alignment dropdown list. Each of the four positions shows one alignment
 * icon with its spoken description, and the icon whose name equals the align string passed to the
 * constructor is tinted as the current choice. The constructor loads the shared image, text and
 * layout helpers and reads row sizes into static fields that getView then uses for every row.
 * close drops the helpers, so getView must not run after it.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class SpenDropdownAlignListAdapter  extends BaseAdapter {
	private Context mContext = null;
	
	private SpenUtilLayout mUtilLayout = null;
	private SPenUtilImage mUtilImage = null;
	private SPenUtilText mUtilText = null;
	
	private static final String mDefaultPath = "";
	private final String mAlign;
	/**
	 * Static row and padding sizes are rewritten by each constructor call, so all adapters share
	 * the values of the most recently built one.
	 */
	private static int LIST_ITEM_HEIGHT;
	
	private static int IMAGE_PADDING_LEFT;
	private static int IMAGE_PADDING_TOP;
	private static int IMAGE_PADDING_RIGHT;
	private static int IMAGE_PADDING_BOTTOM;
	
	private static int IMAGE_WIDTH;
	private static int SELECTED_ICON_COLOR = 0xFFFE4702;
	
	private final String imagePath[] = {
			"text_setting_align_left",
			"text_setting_align_center",
			"text_setting_align_right"
			,"text_setting_align_allcenter"};
	
	private final String description[]={
			"string_align_left",
			"string_align_center",
			"string_align_right"
			,"string_align_justify"};
	
	public SpenDropdownAlignListAdapter(Context context, String pngFullPath, String align) {
		mContext = context;
		mAlign = align;
		mUtilLayout = new SpenUtilLayout(mContext);
		mUtilImage = new SPenUtilImage(mContext, pngFullPath, 1.0f);
		mUtilText = new SPenUtilText(mContext);
		IMAGE_WIDTH = mUtilLayout.getInteger("text_dropdown_align_image_width");
		LIST_ITEM_HEIGHT = mUtilLayout.getDimensionPixelSize("text_dropdown_align_list_item_height");
		IMAGE_PADDING_LEFT = mUtilLayout.getDimensionPixelSize("text_dropdown_align_list_item_padding_left");
		IMAGE_PADDING_TOP = mUtilLayout.getDimensionPixelSize("text_dropdown_align_list_item_padding_top");
		IMAGE_PADDING_RIGHT = mUtilLayout.getDimensionPixelSize("text_dropdown_align_list_item_padding_right");
		IMAGE_PADDING_BOTTOM = mUtilLayout.getDimensionPixelSize("text_dropdown_align_list_item_padding_bottom");
	}

	@Override
	public int getCount() {
		return imagePath.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Rows are identified only by position; no item object or id is exposed.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		
		// A recycled view already carries its size, padding and scale settings, so only a fresh
		// ImageView is configured here.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, LIST_ITEM_HEIGHT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setPadding(IMAGE_PADDING_LEFT, IMAGE_PADDING_TOP, 
					IMAGE_PADDING_RIGHT, IMAGE_PADDING_BOTTOM);
			imageView.setMinimumHeight(LIST_ITEM_HEIGHT);
		} else {
			imageView = (ImageView) convertView;
		}

		imageView.setImageDrawable(mUtilImage.setDrawableImg(mDefaultPath + imagePath[position],
				IMAGE_WIDTH, IMAGE_WIDTH));
		imageView.setContentDescription(mUtilText.setString(description[position]));
		// For example, with align "text_setting_align_center" only position 1 is tinted. The
		// filter is cleared on the other rows because a recycled view could still carry a tint
		// from an earlier row.
		if(imagePath[position].equals(mAlign)){
			imageView.setColorFilter(SELECTED_ICON_COLOR, PorterDuff.Mode.SRC_ATOP);
		}else{
			imageView.setColorFilter(null);
		}
		return imageView;
	}

	/**
	 * Release all the resources occupied.
	 */
	public void close() {
		mContext = null;
		mUtilLayout = null;
		mUtilText = null;
		mUtilImage = null;
	}
}
