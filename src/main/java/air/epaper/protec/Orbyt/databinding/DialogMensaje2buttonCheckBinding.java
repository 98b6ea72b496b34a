/*
 * Binds the dialog_mensaje_2button_check layout to typed fields: two buttons, a checkbox, a
 * container, a question text and a title. inflate creates the tree and always goes through bind,
 * so both entry points share the same checks. bind resolves the ids in order (the checkbox third)
 * and builds an instance only when every one is present. Otherwise it stops at the first missing
 * id and throws with that id's resource name. getRoot exposes the root LinearLayout for placing
 * into a dialog.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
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

public final class DialogMensaje2buttonCheckBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, and it is the view bind was given, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MButton btCancelar;

  /**
   * Unlike the plain two-button dialog binding, this layout must contain a CheckBox with id
   * cbNoMostrar; bind fails if the id is absent.
   */
  @NonNull
  public final CheckBox cbNoMostrar;

  @NonNull
  public final LinearLayout layoutBtcancelar;

  @NonNull
  public final MTextView pregunta;

  @NonNull
  public final MTextView tvTitulo;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null as
   * annotated.
   */
  private DialogMensaje2buttonCheckBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btAceptar, @NonNull MButton btCancelar, @NonNull CheckBox cbNoMostrar,
      @NonNull LinearLayout layoutBtcancelar, @NonNull MTextView pregunta,
      @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
    this.cbNoMostrar = cbNoMostrar;
    this.layoutBtcancelar = layoutBtcancelar;
    this.pregunta = pregunta;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMensaje2buttonCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMensaje2buttonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive the root's layout params,
    // and the explicit addView attaches it at most once. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mensaje_2button_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMensaje2buttonCheckBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.bt_aceptar;
      MButton btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.bt_cancelar;
      MButton btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.cbNoMostrar;
      CheckBox cbNoMostrar = ViewBindings.findChildViewById(rootView, id);
      if (cbNoMostrar == null) {
        break missingId;
      }

      id = R.id.layout_btcancelar;
      LinearLayout layoutBtcancelar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtcancelar == null) {
        break missingId;
      }

      id = R.id.pregunta;
      MTextView pregunta = ViewBindings.findChildViewById(rootView, id);
      if (pregunta == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new DialogMensaje2buttonCheckBinding((LinearLayout) rootView, btAceptar, btCancelar,
          cbNoMostrar, layoutBtcancelar, pregunta, tvTitulo);
    }
    // id still holds the lookup that broke out of the block. For example, a layout lacking
    // cbNoMostrar reports that name, and layout_btcancelar, pregunta and tv_titulo are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
