/*
 * Binds the promocion layout, a RelativeLayout holding two ImageViews: the promotion image and a
 * tick image. Both inflate overloads hand the inflated root to bind, which requires both images by
 * ID and throws naming whichever one is missing first.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromocionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPromocion;

  @NonNull
  public final ImageView ivTickPromocion;

  private PromocionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPromocion,
      @NonNull ImageView ivTickPromocion) {
    this.rootView = rootView;
    this.ivPromocion = ivPromocion;
    this.ivTickPromocion = ivTickPromocion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromocionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromocionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the inflated root rather than parent;
    // attachment is done below only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.promocion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromocionBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.ivPromocion;
      ImageView ivPromocion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromocion == null) {
        break missingId;
      }

      id = R.id.ivTickPromocion;
      ImageView ivTickPromocion = ViewBindings.findChildViewById(rootView, id);
      if (ivTickPromocion == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast expects a RelativeLayout root.
      return new PromocionBinding((RelativeLayout) rootView, ivPromocion, ivTickPromocion);
    }
    // If ivPromocion is missing, ivTickPromocion is never looked up and the message names
    // ivPromocion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
