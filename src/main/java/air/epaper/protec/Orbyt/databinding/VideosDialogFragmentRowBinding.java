/*
 * Binds one row of the videos_dialog_fragment_row layout: an ImageView and two MTextView fields
 * under a LinearLayout root. inflate creates the row detached, adds it to the parent only on
 * request, and hands it to bind. bind must find all three IDs before it builds the binding.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideosDialogFragmentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImagen;

  /**
   * Typed as MTextView, so the view with this ID must be that class or a subclass. A plain
   * TextView there passes the null check but fails the assignment with ClassCastException.
   */
  @NonNull
  public final MTextView tvTextoVideo1;

  @NonNull
  public final MTextView tvTextoVideo2;

  private VideosDialogFragmentRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImagen, @NonNull MTextView tvTextoVideo1,
      @NonNull MTextView tvTextoVideo2) {
    this.rootView = rootView;
    this.ivImagen = ivImagen;
    this.tvTextoVideo1 = tvTextoVideo1;
    this.tvTextoVideo2 = tvTextoVideo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosDialogFragmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosDialogFragmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the row root, while its
    // layout params are still built from the parent.
    View root = inflater.inflate(R.layout.videos_dialog_fragment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosDialogFragmentRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run iv_imagen, tv_texto_video1, tv_texto_video2. The first null stops the block,
    // leaving id naming that view.
    missingId: {
      id = R.id.iv_imagen;
      ImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      id = R.id.tv_texto_video1;
      MTextView tvTextoVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoVideo1 == null) {
        break missingId;
      }

      id = R.id.tv_texto_video2;
      MTextView tvTextoVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoVideo2 == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new VideosDialogFragmentRowBinding((LinearLayout) rootView, ivImagen, tvTextoVideo1,
          tvTextoVideo2);
    }
    // Only reached through a break, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
