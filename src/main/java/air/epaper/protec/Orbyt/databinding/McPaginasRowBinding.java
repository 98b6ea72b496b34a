/*
 * Binds one row of a pages list: a delete button, a downloading indicator image, a page image,
 * date, page and publication text views, and a LinearLayout root that is also exposed as the row
 * background. bind resolves the six children in a fixed order, casting the root between the image
 * and text lookups, and throws a NullPointerException naming the first absent id. inflate builds
 * the layout and then calls bind.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class McPaginasRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEliminar;

  @NonNull
  public final ImageView ivDescargando;

  @NonNull
  public final ImageView ivImagen;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout llFondo;

  @NonNull
  public final MTextView tvNombreFecha;

  @NonNull
  public final MTextView tvNombrePagina;

  @NonNull
  public final MTextView tvNombrePublicacion;

  private McPaginasRowBinding(@NonNull LinearLayout rootView, @NonNull Button btEliminar,
      @NonNull ImageView ivDescargando, @NonNull ImageView ivImagen,
      @NonNull LinearLayout llFondo, @NonNull MTextView tvNombreFecha,
      @NonNull MTextView tvNombrePagina, @NonNull MTextView tvNombrePublicacion) {
    this.rootView = rootView;
    this.btEliminar = btEliminar;
    this.ivDescargando = ivDescargando;
    this.ivImagen = ivImagen;
    this.llFondo = llFondo;
    this.tvNombreFecha = tvNombreFecha;
    this.tvNombrePagina = tvNombrePagina;
    this.tvNombrePublicacion = tvNombrePublicacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McPaginasRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; with a null parent the inflater gives the root no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McPaginasRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the result is bound the same way whether or not it joins
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mc_paginas_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McPaginasRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_eliminar;
      Button btEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btEliminar == null) {
        break missingId;
      }

      id = R.id.iv_descargando;
      ImageView ivDescargando = ViewBindings.findChildViewById(rootView, id);
      if (ivDescargando == null) {
        break missingId;
      }

      id = R.id.iv_imagen;
      ImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      // Placed after three lookups, so a wrong root type raises ClassCastException only once the
      // button and both images are found.
      LinearLayout llFondo = (LinearLayout) rootView;

      id = R.id.tv_nombre_fecha;
      MTextView tvNombreFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreFecha == null) {
        break missingId;
      }

      // Example: a row with everything but tv_nombre_pagina fails here with that id's resource
      // name, leaving tv_nombre_publicacion unchecked.
      id = R.id.tv_nombre_pagina;
      MTextView tvNombrePagina = ViewBindings.findChildViewById(rootView, id);
      if (tvNombrePagina == null) {
        break missingId;
      }

      id = R.id.tv_nombre_publicacion;
      MTextView tvNombrePublicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvNombrePublicacion == null) {
        break missingId;
      }

      // The root is cast again for the private field, giving the same instance as llFondo.
      return new McPaginasRowBinding((LinearLayout) rootView, btEliminar, ivDescargando, ivImagen,
          llFondo, tvNombreFecha, tvNombrePagina, tvNombrePublicacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
