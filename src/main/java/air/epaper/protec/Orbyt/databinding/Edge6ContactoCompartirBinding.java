/*
 * Binds the edge6_contacto_compartir layout, a FrameLayout holding one RoundedImageView, to typed
 * fields. inflate builds the tree and hands it to bind, which requires the ivFotoContacto child.
 * If the child is found, bind returns the binding; if not, it throws naming that id. getRoot
 * returns the FrameLayout.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.roundedimage.RoundedImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Edge6ContactoCompartirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single required child; it is non-null on every instance, since bind throws before building
   * one when the child is missing.
   */
  @NonNull
  public final RoundedImageView ivFotoContacto;

  private Edge6ContactoCompartirBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivFotoContacto) {
    this.rootView = rootView;
    this.ivFotoContacto = ivFotoContacto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Edge6ContactoCompartirBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree without a parent or parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Edge6ContactoCompartirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; a true attach flag calls addView on it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.edge6_contacto_compartir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Edge6ContactoCompartirBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.ivFotoContacto;
      RoundedImageView ivFotoContacto = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoContacto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of returning.
      return new Edge6ContactoCompartirBinding((FrameLayout) rootView, ivFotoContacto);
    }
    // With only one lookup, reaching this line always means ivFotoContacto was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
