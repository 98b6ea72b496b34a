/*
 * Binds the smartphone_mc_paginas_row layout, a LinearLayout root with a CheckBox, an ImageView
 * and four MTextViews. inflate produces the tree and bind resolves six ids in a fixed order. It
 * returns the binding only when all six are found, and otherwise throws naming the first missing
 * one. The root is also exposed as llFondo.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneMcPaginasRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPaginas;

  @NonNull
  public final ImageView ivImagen;

  /**
   * Refers to the root view itself, taken by cast in bind, so it is the object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llFondo;

  @NonNull
  public final MTextView tvNombreFecha;

  @NonNull
  public final MTextView tvNombrePagina;

  @NonNull
  public final MTextView tvNombrePublicacion;

  @NonNull
  public final MTextView tvSize;

  private SmartphoneMcPaginasRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPaginas,
      @NonNull ImageView ivImagen, @NonNull LinearLayout llFondo,
      @NonNull MTextView tvNombreFecha, @NonNull MTextView tvNombrePagina,
      @NonNull MTextView tvNombrePublicacion, @NonNull MTextView tvSize) {
    this.rootView = rootView;
    this.cbPaginas = cbPaginas;
    this.ivImagen = ivImagen;
    this.llFondo = llFondo;
    this.tvNombreFecha = tvNombreFecha;
    this.tvNombrePagina = tvNombrePagina;
    this.tvNombrePublicacion = tvNombrePublicacion;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneMcPaginasRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so parent only supplies layout parameters. When
   * attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static SmartphoneMcPaginasRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smartphone_mc_paginas_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneMcPaginasRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup and left in place on break. For example, if cbPaginas
      // and iv_imagen exist but tv_nombre_fecha does not, the exception names tv_nombre_fecha and
      // the later ids are never checked.
      id = R.id.cbPaginas;
      CheckBox cbPaginas = ViewBindings.findChildViewById(rootView, id);
      if (cbPaginas == null) {
        break missingId;
      }

      id = R.id.iv_imagen;
      ImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llFondo = (LinearLayout) rootView;

      id = R.id.tv_nombre_fecha;
      MTextView tvNombreFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreFecha == null) {
        break missingId;
      }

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

      id = R.id.tv_size;
      MTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every argument is non-null.
      return new SmartphoneMcPaginasRowBinding((LinearLayout) rootView, cbPaginas, ivImagen,
          llFondo, tvNombreFecha, tvNombrePagina, tvNombrePublicacion, tvSize);
    }
    // getResourceName renders the failing id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
