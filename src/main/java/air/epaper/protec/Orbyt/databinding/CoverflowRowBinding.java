/*
 * Wraps a layout whose root is a RelativeLayout holding an MImageView and an MTextView, and
 * exposes both as final fields. inflate builds the tree and calls bind, which finds the image
 * first and then the text view. If either is missing, bind throws a NullPointerException with the
 * resource name of the first one not found.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.MImageView;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoverflowRowBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, unlike the LinearLayout roots of the neighbouring bindings,
   * so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MImageView ivImagen;

  @NonNull
  public final MTextView tvNumeroPagina;

  private CoverflowRowBinding(@NonNull RelativeLayout rootView, @NonNull MImageView ivImagen,
      @NonNull MTextView tvNumeroPagina) {
    this.rootView = rootView;
    this.ivImagen = ivImagen;
    this.tvNumeroPagina = tvNumeroPagina;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverflowRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverflowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.coverflow_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverflowRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_imagen;
      MImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      // This is reached only when iv_imagen was found; if both views are absent, the error names
      // iv_imagen.
      id = R.id.tv_numero_pagina;
      MTextView tvNumeroPagina = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroPagina == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new CoverflowRowBinding((RelativeLayout) rootView, ivImagen, tvNumeroPagina);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
