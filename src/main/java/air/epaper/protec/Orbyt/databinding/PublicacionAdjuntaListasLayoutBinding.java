/*
 * Binds the publicacion_adjunta_listas_layout layout: a RelativeLayout root with a collapse
 * ImageView and a LinearLayout that holds the lists. Callers inflate through either overload, both
 * routed into bind, or call bind on an existing view; bind resolves the two children in order and
 * throws naming the first missing one.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicacionAdjuntaListasLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivColapsarPA;

  @NonNull
  public final LinearLayout llContenedorListasPA;

  private PublicacionAdjuntaListasLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivColapsarPA, @NonNull LinearLayout llContenedorListasPA) {
    this.rootView = rootView;
    this.ivColapsarPA = ivColapsarPA;
    this.llContenedorListasPA = llContenedorListasPA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicacionAdjuntaListasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicacionAdjuntaListasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root correct layout params and keeps it as
    // the return value; a true attachToParent is then honoured with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.publicacion_adjunta_listas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicacionAdjuntaListasLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.ivColapsarPA;
      ImageView ivColapsarPA = ViewBindings.findChildViewById(rootView, id);
      if (ivColapsarPA == null) {
        break missingId;
      }

      id = R.id.llContenedorListasPA;
      LinearLayout llContenedorListasPA = ViewBindings.findChildViewById(rootView, id);
      if (llContenedorListasPA == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root is cast to RelativeLayout, so a layout with a
      // different root type fails at this point.
      return new PublicacionAdjuntaListasLayoutBinding((RelativeLayout) rootView, ivColapsarPA,
          llContenedorListasPA);
    }
    // id is whichever of the two IDs was last assigned before the break, for example
    // R.id.llContenedorListasPA if the collapse icon exists but the container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
