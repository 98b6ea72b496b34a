/*
 * Binds the smartphone_mc_articulos_row layout, a LinearLayout root holding a CheckBox and three
 * MTextViews. inflate builds the tree and bind resolves the four ids in order, returning the
 * binding or throwing with the first missing id's name. The root is also exposed as llFondo, so
 * getRoot() and llFondo return the same view.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneMcArticulosRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbArticulos;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llFondo;

  @NonNull
  public final MTextView tvNombreArticulo;

  @NonNull
  public final MTextView tvNombreFecha;

  @NonNull
  public final MTextView tvNombrePublicacion;

  private SmartphoneMcArticulosRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbArticulos, @NonNull LinearLayout llFondo,
      @NonNull MTextView tvNombreArticulo, @NonNull MTextView tvNombreFecha,
      @NonNull MTextView tvNombrePublicacion) {
    this.rootView = rootView;
    this.cbArticulos = cbArticulos;
    this.llFondo = llFondo;
    this.tvNombreArticulo = tvNombreArticulo;
    this.tvNombreFecha = tvNombreFecha;
    this.tvNombrePublicacion = tvNombrePublicacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneMcArticulosRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached with parent used for layout parameters. When attachToParent
   * is true the root is added manually, which needs a non-null parent.
   */
  @NonNull
  public static SmartphoneMcArticulosRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smartphone_mc_articulos_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneMcArticulosRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a row missing both the checkbox and a text view reports cbArticulos.
      id = R.id.cbArticulos;
      CheckBox cbArticulos = ViewBindings.findChildViewById(rootView, id);
      if (cbArticulos == null) {
        break missingId;
      }

      // No id is set for this step; a root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout llFondo = (LinearLayout) rootView;

      id = R.id.tv_nombre_articulo;
      MTextView tvNombreArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreArticulo == null) {
        break missingId;
      }

      id = R.id.tv_nombre_fecha;
      MTextView tvNombreFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreFecha == null) {
        break missingId;
      }

      id = R.id.tv_nombre_publicacion;
      MTextView tvNombrePublicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvNombrePublicacion == null) {
        break missingId;
      }

      return new SmartphoneMcArticulosRowBinding((LinearLayout) rootView, cbArticulos, llFondo,
          tvNombreArticulo, tvNombreFecha, tvNombrePublicacion);
    }
    // getResourceName converts the id into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
