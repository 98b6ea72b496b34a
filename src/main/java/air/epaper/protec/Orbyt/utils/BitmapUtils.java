/*
 * Wraps the Universal Image Loader singleton and an HTTP client to show images in views and
 * home-screen widgets. onlyInit configures the shared loader and the static options, and every
 * public loading method calls it when the loader is not yet initialised; init also clears the disk
 * cache. loadImageTelva keeps its own file cache under the app directory. The two widget methods
 * load bitmaps asynchronously and push them into RemoteViews.
 */
package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.R;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;

public class BitmapUtils {

	/**
	 * Shared display options built by initDisplayImageOptions; null until that runs.
	 */
	private static DisplayImageOptions options;
	private static LogManager logManager = new LogManager(BitmapUtils.class.getName());

	private static void onlyInit(Context context) {

		// Five worker threads at lowered priority, with tasks processed in FIFO order and only one
		// size of each image kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(5).threadPriority(-5).denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.FIFO).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.build();

		initDisplayImageOptions();
		// Initialize ImageLoader with configuration
		ImageLoader.getInstance().init(config);
	}

	private static void initDisplayImageOptions() {
		options = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	public static void init(Context context) {
		onlyInit(context);
		// After init clears the disk cache, images cached with cacheOnDisk are fetched again.
		ImageLoader.getInstance().clearDiskCache();
	}

	public static void loadImagen(Context context, ImageView imageView, String urlImage, ImageLoadingListener listener) {

		if (!ImageLoader.getInstance().isInited()) {
			onlyInit(context);
		}

		try {
			// Display is asynchronous; the listener, which may be null, receives the loading
			// callbacks.
			ImageLoader.getInstance().displayImage(urlImage, imageView, options, listener);
		} catch (Exception e) {
			e.printStackTrace();
			logManager.error("BU.LI - Exception: " + e.toString());
		}

	}

	public static DisplayImageOptions getDisplayImageOptions(Context context) {

		if (!ImageLoader.getInstance().isInited()) {
			onlyInit(context);
		}

		// Options can still be null if the loader was initialised without onlyInit, so they are
		// built here.
		if (options == null) {
			initDisplayImageOptions();
		}

		return options;
	}

	public static void loadImageTelva(final Context context, final ImageView imageView, final ProgressBar progressBar, final String url) {

		File file = new File(FileUtils.getMyDirectory(context) + "/cache/" + url.replace("/", "_").replace(":", ""));

		if (file.exists()) {
			loadImagen(context, imageView, "file://" + file.getAbsolutePath(), null);
		} else {
			ClientProvider.getInstance(context).get(url, new BinaryHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {

					// Only a 200 response with a body is decoded and cached; any other result
					// shows the fallback drawable. A write failure is logged, but the image still
					// shows.
					if (statusCode == 200 && binaryData != null) {
						Bitmap bmp = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
						imageView.setImageBitmap(bmp);
						try {
							FileUtils.writeFile(FileUtils.getMyDirectory(context) + "/cache/" + url.replace("/", "_").replace(":", ""), binaryData);
						} catch (IOException e) {
							logManager.error("IOException:" + e.getMessage());
						}
					} else {
						imageView.setImageResource(R.drawable.telva_78);
					}
					progressBar.setVisibility(View.GONE);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
					progressBar.setVisibility(View.GONE);
					imageView.setImageResource(R.drawable.telva_78);
				}

				@Override
				public void onStart() {
					progressBar.setVisibility(View.VISIBLE);
				}
			});

		}
	}

	public static void downloadImageForWidget(Context context, String imageUrl, final RemoteViews view, final AppWidgetManager appWidgetManager, final int appWidgetId) {

		if (!ImageLoader.getInstance().isInited()) {
			onlyInit(context);
		}

		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which keeps the widget
		// bitmap small.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(500)).build();

		ImageLoader.getInstance().loadImage(imageUrl, options, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view1) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view1, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view1, Bitmap bmp) {

				// The widget image is scaled to a fixed 350×448. On load failure or cancellation,
				// the widget is left as it was.
				Bitmap resultBitmap = Bitmap.createScaledBitmap(bmp, 350, 448, true);
				view.setImageViewBitmap(R.id.ivImagen, resultBitmap);
				view.setViewVisibility(R.id.bt_widget_next, View.VISIBLE);
				view.setViewVisibility(R.id.pbIndeterminate_next, View.GONE);

				try {
					appWidgetManager.updateAppWidget(appWidgetId, view);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view1) {

			}
		});
	}

	public static void downloadIconoForWidget(Context context, String imageUrl, final RemoteViews view, final AppWidgetManager appWidgetManager, final int appWidgetId) {

		if (!ImageLoader.getInstance().isInited()) {
			onlyInit(context);
		}

		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new FadeInBitmapDisplayer(500)).build();

		ImageLoader.getInstance().loadImage(imageUrl, options, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view1) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view1, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view1, Bitmap bmp) {

				try {
					// The icon keeps ARGB_8888 for transparency and is pushed unscaled.
					view.setImageViewBitmap(R.id.ivIcono, bmp);
					appWidgetManager.updateAppWidget(appWidgetId, view);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view1) {

			}
		});
	}
}
