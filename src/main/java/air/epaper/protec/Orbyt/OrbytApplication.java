/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before that.
 */
package air.epaper.protec.Orbyt;

import android.app.Application;

public class OrbytApplication extends Application {

	private static OrbytApplication instance;

	public static OrbytApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
