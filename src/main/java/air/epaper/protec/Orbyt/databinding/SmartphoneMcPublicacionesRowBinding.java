/*
 * Binds the smartphone_mc_publicaciones_row layout, a LinearLayout root holding a CheckBox, two
 * ImageViews and four MTextViews. inflate builds the tree and bind resolves seven ids in a fixed
 * order. It returns the binding only when each is found, and otherwise throws with the name of the
 * first one missing. The root view is also exposed as llPublicacionDescargada, so the binding
 * never finds that view by id.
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

public final class SmartphoneMcPublicacionesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPublicaciones;

  @NonNull
  public final ImageView ivDescargando;

  @NonNull
  public final ImageView ivImagen;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llPublicacionDescargada;

  @NonNull
  public final MTextView tvNombreEdicion;

  @NonNull
  public final MTextView tvNombreFecha;

  @NonNull
  public final MTextView tvNombrePublicacion;

  @NonNull
  public final MTextView tvSize;

  private SmartphoneMcPublicacionesRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPublicaciones, @NonNull ImageView ivDescargando,
      @NonNull ImageView ivImagen, @NonNull LinearLayout llPublicacionDescargada,
      @NonNull MTextView tvNombreEdicion, @NonNull MTextView tvNombreFecha,
      @NonNull MTextView tvNombrePublicacion, @NonNull MTextView tvSize) {
    this.rootView = rootView;
    this.cbPublicaciones = cbPublicaciones;
    this.ivDescargando = ivDescargando;
    this.ivImagen = ivImagen;
    this.llPublicacionDescargada = llPublicacionDescargada;
    this.tvNombreEdicion = tvNombreEdicion;
    this.tvNombreFecha = tvNombreFecha;
    this.tvNombrePublicacion = tvNombrePublicacion;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneMcPublicacionesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root is attached manually when
   * attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static SmartphoneMcPublicacionesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smartphone_mc_publicaciones_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneMcPublicacionesRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The seven lookups run in this order and each stores its id first. For example, with
      // iv_descargando missing, cbPublicaciones was found, the break leaves id at
      // R.id.iv_descargando, and the rest are skipped.
      id = R.id.cbPublicaciones;
      CheckBox cbPublicaciones = ViewBindings.findChildViewById(rootView, id);
      if (cbPublicaciones == null) {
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

      // This step checks no id. A root of any type other than LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llPublicacionDescargada = (LinearLayout) rootView;

      id = R.id.tv_nombre_edicion;
      MTextView tvNombreEdicion = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreEdicion == null) {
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

      id = R.id.tv_size;
      MTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so the constructor never receives
      // null.
      return new SmartphoneMcPublicacionesRowBinding((LinearLayout) rootView, cbPublicaciones,
          ivDescargando, ivImagen, llPublicacionDescargada, tvNombreEdicion, tvNombreFecha,
          tvNombrePublicacion, tvSize);
    }
    // getResourceName maps the failing id back to package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
