/*
 * Binds the edge6_compartir_fragment layout to typed fields, where the root RelativeLayout is
 * itself one of the exposed views. inflate creates the tree and defers to bind, which looks up six
 * required children in order and throws with the resource name of the first one missing.
 * rlCompartir is not searched for; it is the root passed to bind, so rlCompartir and getRoot()
 * return the same object. Code changing one of them is changing the other.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Edge6CompartirFragmentBinding implements ViewBinding {
  /**
   * Same object as rlCompartir; both come from the single root view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blurredImage;

  /**
   * Typed as a plain TextView rather than MTextView, and required like the others.
   */
  @NonNull
  public final TextView emptyViewCompartir;

  @NonNull
  public final ImageView ivCompartirEdge;

  @NonNull
  public final LinearLayout llContactosEdge6;

  @NonNull
  public final LinearLayout llTituloCompartir;

  /**
   * Taken from the root rather than found by id, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rlCompartir;

  @NonNull
  public final MTextView tvTituloArticulo;

  /**
   * Private; bind passes the root twice, once as rootView and once as rlCompartir.
   */
  private Edge6CompartirFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blurredImage, @NonNull TextView emptyViewCompartir,
      @NonNull ImageView ivCompartirEdge, @NonNull LinearLayout llContactosEdge6,
      @NonNull LinearLayout llTituloCompartir, @NonNull RelativeLayout rlCompartir,
      @NonNull MTextView tvTituloArticulo) {
    this.rootView = rootView;
    this.blurredImage = blurredImage;
    this.emptyViewCompartir = emptyViewCompartir;
    this.ivCompartirEdge = ivCompartirEdge;
    this.llContactosEdge6 = llContactosEdge6;
    this.llTituloCompartir = llTituloCompartir;
    this.rlCompartir = rlCompartir;
    this.tvTituloArticulo = tvTituloArticulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Edge6CompartirFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree detached and without parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Edge6CompartirFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView attaches the root once, and only when
    // the flag is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.edge6_compartir_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Edge6CompartirFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.blurred_image;
      ImageView blurredImage = ViewBindings.findChildViewById(rootView, id);
      if (blurredImage == null) {
        break missingId;
      }

      id = R.id.emptyViewCompartir;
      TextView emptyViewCompartir = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewCompartir == null) {
        break missingId;
      }

      id = R.id.ivCompartirEdge;
      ImageView ivCompartirEdge = ViewBindings.findChildViewById(rootView, id);
      if (ivCompartirEdge == null) {
        break missingId;
      }

      id = R.id.llContactosEdge6;
      LinearLayout llContactosEdge6 = ViewBindings.findChildViewById(rootView, id);
      if (llContactosEdge6 == null) {
        break missingId;
      }

      id = R.id.llTituloCompartir;
      LinearLayout llTituloCompartir = ViewBindings.findChildViewById(rootView, id);
      if (llTituloCompartir == null) {
        break missingId;
      }

      // This cast happens before tvTituloArticulo is checked. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, even if tvTituloArticulo is also missing.
      RelativeLayout rlCompartir = (RelativeLayout) rootView;

      id = R.id.tvTituloArticulo;
      MTextView tvTituloArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloArticulo == null) {
        break missingId;
      }

      // The root is cast again for rootView; it has already passed the cast above, so this one
      // cannot fail on its own.
      return new Edge6CompartirFragmentBinding((RelativeLayout) rootView, blurredImage,
          emptyViewCompartir, ivCompartirEdge, llContactosEdge6, llTituloCompartir, rlCompartir,
          tvTituloArticulo);
    }
    // id names the first required child that returned null. For example, if only llTituloCompartir
    // is missing, that name is reported and tvTituloArticulo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
