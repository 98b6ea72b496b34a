/*
 * Binds one row of a publications list: a delete button, downloading indicator and cover images,
 * edition, date, publication and size text views, and a LinearLayout root also exposed as
 * llPublicacionDescargada. The two inflate overloads build the row layout and pass it to bind,
 * which resolves seven children in a fixed order and stops at the first absent one. Callers get
 * either a binding with every field non-null or a NullPointerException naming the missing id.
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

public final class McPublicacionesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEliminar;

  @NonNull
  public final ImageView ivDescargando;

  @NonNull
  public final ImageView ivImagen;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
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

  private McPublicacionesRowBinding(@NonNull LinearLayout rootView, @NonNull Button btEliminar,
      @NonNull ImageView ivDescargando, @NonNull ImageView ivImagen,
      @NonNull LinearLayout llPublicacionDescargada, @NonNull MTextView tvNombreEdicion,
      @NonNull MTextView tvNombreFecha, @NonNull MTextView tvNombrePublicacion,
      @NonNull MTextView tvSize) {
    this.rootView = rootView;
    this.btEliminar = btEliminar;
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
  public static McPublicacionesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McPublicacionesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to addView below; with attachToParent true a null parent fails there
    // with NullPointerException instead of producing a binding.
    View root = inflater.inflate(R.layout.mc_publicaciones_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McPublicacionesRowBinding bind(@NonNull View rootView) {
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

      // This cast runs after the button and both images are found, so a root that is not a
      // LinearLayout surfaces as ClassCastException only once those three lookups succeed.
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

      // The last check: if only tv_size is missing, id still holds R.id.tv_size at the break and
      // the message names that resource.
      id = R.id.tv_size;
      MTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, yielding the same instance as
      // llPublicacionDescargada.
      return new McPublicacionesRowBinding((LinearLayout) rootView, btEliminar, ivDescargando,
          ivImagen, llPublicacionDescargada, tvNombreEdicion, tvNombreFecha, tvNombrePublicacion,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
