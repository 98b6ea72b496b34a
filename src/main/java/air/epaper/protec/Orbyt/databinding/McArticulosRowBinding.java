/*
 * Binds one row of an articles list: a delete button, three custom text views and a LinearLayout
 * root that doubles as the row background. Callers either inflate the row layout, optionally
 * attaching it to a parent, or bind an existing row view. bind checks children in a fixed order
 * and stops at the first missing id, naming it in the thrown NullPointerException.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class McArticulosRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEliminar;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llFondo;

  @NonNull
  public final MTextView tvNombreArticulo;

  @NonNull
  public final MTextView tvNombreFecha;

  @NonNull
  public final MTextView tvNombrePublicacion;

  private McArticulosRowBinding(@NonNull LinearLayout rootView, @NonNull Button btEliminar,
      @NonNull LinearLayout llFondo, @NonNull MTextView tvNombreArticulo,
      @NonNull MTextView tvNombreFecha, @NonNull MTextView tvNombrePublicacion) {
    this.rootView = rootView;
    this.btEliminar = btEliminar;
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
  public static McArticulosRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McArticulosRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; a true
    // attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.mc_articulos_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McArticulosRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_eliminar;
      Button btEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btEliminar == null) {
        break missingId;
      }

      // The cast runs after the button lookup, so a row missing bt_eliminar reports that id before
      // a wrong root type can raise ClassCastException.
      LinearLayout llFondo = (LinearLayout) rootView;

      id = R.id.tv_nombre_articulo;
      MTextView tvNombreArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreArticulo == null) {
        break missingId;
      }

      // Example: if tv_nombre_fecha is absent, the break leaves id set to it, the message names
      // that resource, and tv_nombre_publicacion is never looked up.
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

      return new McArticulosRowBinding((LinearLayout) rootView, btEliminar, llFondo,
          tvNombreArticulo, tvNombreFecha, tvNombrePublicacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
