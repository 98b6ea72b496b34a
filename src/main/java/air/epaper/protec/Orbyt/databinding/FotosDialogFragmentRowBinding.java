/*
 * Binds the fotos_dialog_fragment_row layout, a LinearLayout row holding an image view and an
 * MTextView for its text. inflate builds the tree, and bind finds iv_imagen then tv_texto_imagen.
 * It returns a binding only when both are present and otherwise throws a NullPointerException that
 * names the first missing id.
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

public final class FotosDialogFragmentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImagen;

  @NonNull
  public final MTextView tvTextoImagen;

  private FotosDialogFragmentRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImagen, @NonNull MTextView tvTextoImagen) {
    this.rootView = rootView;
    this.ivImagen = ivImagen;
    this.tvTextoImagen = tvTextoImagen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FotosDialogFragmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotosDialogFragmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. When attachToParent is true, addView below
    // attaches the row and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fotos_dialog_fragment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotosDialogFragmentRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_imagen;
      ImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      id = R.id.tv_texto_imagen;
      // The result is cast to MTextView on assignment, so a view with this id but of another class
      // throws ClassCastException before the null check.
      MTextView tvTextoImagen = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoImagen == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element.
      return new FotosDialogFragmentRowBinding((LinearLayout) rootView, ivImagen, tvTextoImagen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
