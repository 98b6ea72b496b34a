/*
 * Binds the dialog_seleccion_fecha layout, a title text above a ListView, to typed fields. inflate
 * builds the tree and delegates to bind, which requires both ids in order, list first. If either
 * is missing, bind throws naming the first one absent. getRoot returns the root LinearLayout.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSeleccionFechaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDialogFecha;

  @NonNull
  public final MTextView tvTitulo;

  private DialogSeleccionFechaBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDialogFecha, @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.lvDialogFecha = lvDialogFecha;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeleccionFechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeleccionFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below through addView, and
    // only when the flag is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_seleccion_fecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeleccionFechaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.lv_dialog_fecha;
      ListView lvDialogFecha = ViewBindings.findChildViewById(rootView, id);
      if (lvDialogFecha == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type raises ClassCastException instead
      // of returning.
      return new DialogSeleccionFechaBinding((LinearLayout) rootView, lvDialogFecha, tvTitulo);
    }
    // If lv_dialog_fecha is missing, the message names it and tv_titulo is never looked up; if
    // only tv_titulo is missing, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
