/*
 * Binds the views of the video layout: a LinearLayout root with four ImageViews, a RelativeLayout,
 * a ProgressBar and a VideoView, each held in a final field. Callers get an instance from inflate
 * or bind. inflate only creates the tree and defers to bind, which checks the seven IDs in a fixed
 * order and throws a NullPointerException naming the first one missing. After construction the
 * binding never looks views up again, so its fields keep the views found at bind time.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final ImageView ivFotograma;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout llCabecera;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as the concrete VideoView, so callers can use its playback methods without casting.
   */
  @NonNull
  public final VideoView vvVideo;

  /**
   * Private: instances come only from bind, which passes in views it has already checked.
   */
  private VideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCerrar, @NonNull ImageView ivFotograma, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout llCabecera, @NonNull ProgressBar progressBar,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCerrar = ivCerrar;
    this.ivFotograma = ivFotograma;
    this.ivPlay = ivPlay;
    this.llCabecera = llCabecera;
    this.progressBar = progressBar;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The returned view is
    // then the layout root, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups, in the order iv, iv_cerrar, iv_fotograma, iv_play, ll_cabecera, progressBar,
    // vv_video. Each failing check jumps past the return with id still set to the ID just tried.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.iv_fotograma;
      ImageView ivFotograma = ViewBindings.findChildViewById(rootView, id);
      if (ivFotograma == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_cabecera;
      RelativeLayout llCabecera = ViewBindings.findChildViewById(rootView, id);
      if (llCabecera == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new VideoBinding((LinearLayout) rootView, iv, ivCerrar, ivFotograma, ivPlay,
          llCabecera, progressBar, vvVideo);
    }
    // Example: if vv_video is the only absent view, six lookups succeed and the seventh breaks
    // out. The exception text then ends with the resource name for vv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
