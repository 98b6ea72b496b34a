/*
 * Binds dialog_acciones_visor, whose root is a RelativeLayout, to fifteen typed child references.
 * inflate creates the tree and always passes its root to bind. bind resolves each required ID in a
 * fixed order and builds the holder only once all fifteen have been found. Apart from the two
 * buttons and llAcciones, the IDs fall into three groups by suffix: Pagina, Articulo and
 * EnviarArticulo. Each group has a RelativeLayout, two ImageViews and an MTextView. All references
 * are final, so a holder points at the same views for its whole life.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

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

public final class DialogAccionesVisorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MButton btCancelar;

  @NonNull
  public final ImageView ivArticulo;

  @NonNull
  public final ImageView ivEnviarArticulo;

  @NonNull
  public final ImageView ivPagina;

  @NonNull
  public final ImageView ivTickArticulo;

  @NonNull
  public final ImageView ivTickEnviarArticulo;

  @NonNull
  public final ImageView ivTickPagina;

  @NonNull
  public final LinearLayout llAcciones;

  @NonNull
  public final RelativeLayout rlArticulo;

  @NonNull
  public final RelativeLayout rlEnviarArticulo;

  @NonNull
  public final RelativeLayout rlPagina;

  @NonNull
  public final MTextView tvTitleArticulo;

  @NonNull
  public final MTextView tvTitleEnviarArticulo;

  @NonNull
  public final MTextView tvTitlePagina;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private DialogAccionesVisorBinding(@NonNull RelativeLayout rootView, @NonNull MButton btAceptar,
      @NonNull MButton btCancelar, @NonNull ImageView ivArticulo,
      @NonNull ImageView ivEnviarArticulo, @NonNull ImageView ivPagina,
      @NonNull ImageView ivTickArticulo, @NonNull ImageView ivTickEnviarArticulo,
      @NonNull ImageView ivTickPagina, @NonNull LinearLayout llAcciones,
      @NonNull RelativeLayout rlArticulo, @NonNull RelativeLayout rlEnviarArticulo,
      @NonNull RelativeLayout rlPagina, @NonNull MTextView tvTitleArticulo,
      @NonNull MTextView tvTitleEnviarArticulo, @NonNull MTextView tvTitlePagina) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
    this.ivArticulo = ivArticulo;
    this.ivEnviarArticulo = ivEnviarArticulo;
    this.ivPagina = ivPagina;
    this.ivTickArticulo = ivTickArticulo;
    this.ivTickEnviarArticulo = ivTickEnviarArticulo;
    this.ivTickPagina = ivTickPagina;
    this.llAcciones = llAcciones;
    this.rlArticulo = rlArticulo;
    this.rlEnviarArticulo = rlEnviarArticulo;
    this.rlPagina = rlPagina;
    this.tvTitleArticulo = tvTitleArticulo;
    this.tvTitleEnviarArticulo = tvTitleEnviarArticulo;
    this.tvTitlePagina = tvTitlePagina;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccionesVisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller must add getRoot() to a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccionesVisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to inflate, so bind always
    // receives the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_acciones_visor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccionesVisorBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so breaking out of this block leaves id equal to
    // the first absent view. For example, with btAceptar and btCancelar present but ivArticulo
    // missing, the sequence stops at the third lookup and the error names ivArticulo. Views later
    // in the order are not checked in that case.
    missingId: {
      // The IDs here use camelCase names such as btAceptar, while the smartphone variant looks up
      // bt_aceptar. A root from one layout therefore does not satisfy the other's bind.
      id = R.id.btAceptar;
      MButton btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.btCancelar;
      MButton btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.ivArticulo;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment. If the layout gives this ID to a view of another class, bind throws
      // ClassCastException here rather than the missing-ID exception.
      ImageView ivArticulo = ViewBindings.findChildViewById(rootView, id);
      if (ivArticulo == null) {
        break missingId;
      }

      id = R.id.ivEnviarArticulo;
      ImageView ivEnviarArticulo = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviarArticulo == null) {
        break missingId;
      }

      id = R.id.ivPagina;
      ImageView ivPagina = ViewBindings.findChildViewById(rootView, id);
      if (ivPagina == null) {
        break missingId;
      }

      id = R.id.ivTickArticulo;
      ImageView ivTickArticulo = ViewBindings.findChildViewById(rootView, id);
      if (ivTickArticulo == null) {
        break missingId;
      }

      id = R.id.ivTickEnviarArticulo;
      ImageView ivTickEnviarArticulo = ViewBindings.findChildViewById(rootView, id);
      if (ivTickEnviarArticulo == null) {
        break missingId;
      }

      id = R.id.ivTickPagina;
      ImageView ivTickPagina = ViewBindings.findChildViewById(rootView, id);
      if (ivTickPagina == null) {
        break missingId;
      }

      id = R.id.llAcciones;
      LinearLayout llAcciones = ViewBindings.findChildViewById(rootView, id);
      if (llAcciones == null) {
        break missingId;
      }

      id = R.id.rlArticulo;
      RelativeLayout rlArticulo = ViewBindings.findChildViewById(rootView, id);
      if (rlArticulo == null) {
        break missingId;
      }

      id = R.id.rlEnviarArticulo;
      RelativeLayout rlEnviarArticulo = ViewBindings.findChildViewById(rootView, id);
      if (rlEnviarArticulo == null) {
        break missingId;
      }

      id = R.id.rlPagina;
      RelativeLayout rlPagina = ViewBindings.findChildViewById(rootView, id);
      if (rlPagina == null) {
        break missingId;
      }

      id = R.id.tvTitleArticulo;
      MTextView tvTitleArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArticulo == null) {
        break missingId;
      }

      id = R.id.tvTitleEnviarArticulo;
      MTextView tvTitleEnviarArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnviarArticulo == null) {
        break missingId;
      }

      id = R.id.tvTitlePagina;
      MTextView tvTitlePagina = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePagina == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The argument order must match the
      // constructor's parameter order exactly: many parameters share a type, so a swap would still
      // compile but bind the wrong views.
      return new DialogAccionesVisorBinding((RelativeLayout) rootView, btAceptar, btCancelar,
          ivArticulo, ivEnviarArticulo, ivPagina, ivTickArticulo, ivTickEnviarArticulo,
          ivTickPagina, llAcciones, rlArticulo, rlEnviarArticulo, rlPagina, tvTitleArticulo,
          tvTitleEnviarArticulo, tvTitlePagina);
    }
    // Converts the recorded ID to its resource name, so the exception reports the view's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
