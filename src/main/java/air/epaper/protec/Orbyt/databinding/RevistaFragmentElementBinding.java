/*
 * Binds the revista_fragment_element layout, whose root is a RelativeLayout, and exposes its 5
 * children as fields. inflate produces the tree and hands it to bind. bind finds each child by id
 * in a fixed order and builds the object only if all are present; otherwise it throws with the
 * name of the first missing id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RevistaFragmentElementBinding implements ViewBinding {
  /**
   * This is the root that bind received. getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImagen;

  @NonNull
  public final LinearLayout llElemento;

  @NonNull
  public final ProgressBar pbElemento;

  @NonNull
  public final MTextView tvFecha;

  @NonNull
  public final MTextView tvNumero;

  /**
   * The constructor is private. Only bind calls it, and only with views it has already found.
   */
  private RevistaFragmentElementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImagen, @NonNull LinearLayout llElemento,
      @NonNull ProgressBar pbElemento, @NonNull MTextView tvFecha, @NonNull MTextView tvNumero) {
    this.rootView = rootView;
    this.ivImagen = ivImagen;
    this.llElemento = llElemento;
    this.pbElemento = pbElemento;
    this.tvFecha = tvFecha;
    this.tvNumero = tvNumero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevistaFragmentElementBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevistaFragmentElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps choose layout parameters, but the inflater never attaches. The manual
    // addView below does that when asked to, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.revista_fragment_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevistaFragmentElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImagen;
      ImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      id = R.id.llElemento;
      LinearLayout llElemento = ViewBindings.findChildViewById(rootView, id);
      if (llElemento == null) {
        break missingId;
      }

      // The id is spelled pb_elemento, while the field is pbElemento. If this view is missing, the
      // message reports the pb_elemento spelling, not the field name.
      id = R.id.pb_elemento;
      ProgressBar pbElemento = ViewBindings.findChildViewById(rootView, id);
      if (pbElemento == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      MTextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      MTextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the 5 lookups have succeeded.
      return new RevistaFragmentElementBinding((RelativeLayout) rootView, ivImagen, llElemento,
          pbElemento, tvFecha, tvNumero);
    }
    // The message names the one id stored in id when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
