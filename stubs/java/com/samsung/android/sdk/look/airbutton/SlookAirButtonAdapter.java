// Stand-in for Samsung Look SDK class com.samsung.android.sdk.look.airbutton.SlookAirButtonAdapter.
package com.samsung.android.sdk.look.airbutton;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** The items an air button lists. */
public class SlookAirButtonAdapter {
    public static class AirButtonItem {
        private final Drawable mImage;
        private final String mDescription;
        private final String mSubDescription;

        public AirButtonItem(Drawable image, String description, String subDescription) {
            mImage = image;
            mDescription = description;
            mSubDescription = subDescription;
        }

        public Drawable getImage() {
            return mImage;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getSubDescription() {
            return mSubDescription;
        }
    }

    private final ArrayList<AirButtonItem> mItems;

    public SlookAirButtonAdapter(ArrayList<AirButtonItem> items) {
        mItems = items;
    }

    public int getCount() {
        return mItems.size();
    }

    public AirButtonItem getItem(int index) {
        return mItems.get(index);
    }
}
