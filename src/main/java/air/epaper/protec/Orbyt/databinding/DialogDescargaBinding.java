/*
 * Binds dialog_download's tree — dialog_descarga — to a progress bar, a page-count text view and a
 * title. inflate creates the tree from the layout and passes its root to bind. bind resolves the
 * three required IDs in order and throws, naming the first absent one, if any is missing.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDescargaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain android.widget.ProgressBar, unlike the ProgressBarCircularIndeterminate used by the
   * delete and one-button dialogs.
   */
  @NonNull
  public final ProgressBar barraProgreso;

  /**
   * A plain TextView rather than MTextView. The lookup in bind assigns to this type, so the
   * layout's view for this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvDescargaPaginas;

  @NonNull
  public final MTextView tvTitulo;

  private DialogDescargaBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barraProgreso, @NonNull TextView tvDescargaPaginas,
      @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.barraProgreso = barraProgreso;
    this.tvDescargaPaginas = tvDescargaPaginas;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescargaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, and the root is added by hand only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_descarga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescargaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // if barra_progreso exists but tv_descarga_paginas does not, the message names
    // tv_descarga_paginas.
    missingId: {
      id = R.id.barra_progreso;
      ProgressBar barraProgreso = ViewBindings.findChildViewById(rootView, id);
      if (barraProgreso == null) {
        break missingId;
      }

      id = R.id.tv_descarga_paginas;
      TextView tvDescargaPaginas = ViewBindings.findChildViewById(rootView, id);
      if (tvDescargaPaginas == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new DialogDescargaBinding((LinearLayout) rootView, barraProgreso, tvDescargaPaginas,
          tvTitulo);
    }
    // Reached only through a break. It converts the recorded ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
