/*
 * Adapts a list of Video objects to dialog rows, each showing a frame image and two text lines.
 * getView reuses recycled row views by keeping their child views in a ViewHolder stored as the
 * row's tag. It fills the texts from the item at the given position and starts an asynchronous
 * load of the item's frame image through BitmapUtils.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class VideosDialogAdapter extends ArrayAdapter<Video> {
	private Context context;
	private LayoutInflater inflater;

	public VideosDialogAdapter(Context context, List<Video> objects) {
		super(context, R.layout.videos_dialog_fragment_row, objects);
		this.context = context;
		this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		Video currentItem;
		
		// A new row is inflated and its child views are looked up once; a recycled row already
		// carries its ViewHolder as its tag, so the lookups are skipped.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.videos_dialog_fragment_row, null);
			holder = new ViewHolder();
			holder.ivFoto = (ImageView) convertView.findViewById(R.id.iv_imagen);
			holder.tvTextoVideo1 = (TextView) convertView.findViewById(R.id.tv_texto_video1);
			holder.tvTextoVideos2 = (TextView) convertView.findViewById(R.id.tv_texto_video2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		currentItem = getItem(position);

		holder.tvTextoVideo1.setText(currentItem.getNombre());
		
		// The second line is the upper-cased section, followed by " / " and the name when a name
		// exists; getSeccion must not return null, since it is upper-cased in both branches.
		if(currentItem.getNombre()!=null){
			holder.tvTextoVideos2.setText(currentItem.getSeccion().toUpperCase()+" / "+currentItem.getNombre());	
		}else{
			holder.tvTextoVideos2.setText(currentItem.getSeccion().toUpperCase());
		}

		BitmapUtils.loadImagen(this.context, holder.ivFoto,
				currentItem.getFotograma(), new ImageLoadingListener() {
					
					public void onLoadingStarted(String imageUri, View view) {

						// Clearing the bitmap when a load starts keeps a recycled row from showing
						// the previous item's frame until the new one arrives.
						holder.ivFoto.setImageBitmap(null);
						
					}

					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						
					}

					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
		
		return convertView;
	}

	private class ViewHolder {
		ImageView ivFoto;
		TextView tvTextoVideo1;
		TextView tvTextoVideos2;
	}

}
