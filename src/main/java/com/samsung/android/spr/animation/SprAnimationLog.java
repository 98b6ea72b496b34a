/*
 * Both methods log only when DBG is true; because DBG is a final false constant, neither writes
 * anything.
 */
package com.samsung.android.spr.animation;

import android.util.Log;

public class SprAnimationLog {
	
	public final static boolean DBG = false;
	public final static String TAG = "SprAnimationLog";	
	
	public static void d(String log) {
		if(DBG) {
			Log.d(TAG, log);
		}
	}
	
	public static void e(String log) {
		if(DBG) {
			Log.e(TAG, log);
		}
	}
}
