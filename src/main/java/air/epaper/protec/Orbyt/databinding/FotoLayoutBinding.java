/*
 * Binds the foto_layout layout, a FrameLayout root holding a PhotoView and a ProgressBar. bind
 * looks up those two children by id and reuses the root itself as layoutFotoLoading, so that field
 * and getRoot return the same object.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.senab.photoview.PhotoView;

public final class FotoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView fotoImage;

  @NonNull
  public final ProgressBar fotoLoadingImage;

  /**
   * Never looked up by id: it is the root view cast to FrameLayout, so it cannot be reported
   * missing.
   */
  @NonNull
  public final FrameLayout layoutFotoLoading;

  private FotoLayoutBinding(@NonNull FrameLayout rootView, @NonNull PhotoView fotoImage,
      @NonNull ProgressBar fotoLoadingImage, @NonNull FrameLayout layoutFotoLoading) {
    this.rootView = rootView;
    this.fotoImage = fotoImage;
    this.fotoLoadingImage = fotoLoadingImage;
    this.layoutFotoLoading = layoutFotoLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root only takes layout params from parent. addView attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.foto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.foto_image;
      PhotoView fotoImage = ViewBindings.findChildViewById(rootView, id);
      if (fotoImage == null) {
        break missingId;
      }

      id = R.id.foto_loading_image;
      ProgressBar fotoLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (fotoLoadingImage == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, never rootView itself, so the
      // root is assigned directly instead of through a lookup.
      FrameLayout layoutFotoLoading = (FrameLayout) rootView;

      return new FotoLayoutBinding((FrameLayout) rootView, fotoImage, fotoLoadingImage,
          layoutFotoLoading);
    }
    // Only foto_image or foto_loading_image can reach this line, in that order of priority.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
