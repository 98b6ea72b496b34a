/*
 * Holds typed references to the views of the dialog_mensaje_2button layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up six child ids in a fixed order and, when all are found, hands them
 * to the private constructor. The first id not found stops the lookup and is reported by its
 * resource name. getRoot returns the root so it can be used as the dialog's content.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMensaje2buttonBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MButton btCancelar;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final LinearLayout layoutBtcancelar;

  @NonNull
  public final MTextView pregunta;

  @NonNull
  public final MTextView tvTitulo;

  /**
   * Private, so instances only come from bind (directly or through inflate), which has already
   * checked that no argument is null.
   */
  private DialogMensaje2buttonBinding(@NonNull LinearLayout rootView, @NonNull MButton btAceptar,
      @NonNull MButton btCancelar, @NonNull ImageView ivCerrar,
      @NonNull LinearLayout layoutBtcancelar, @NonNull MTextView pregunta,
      @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
    this.ivCerrar = ivCerrar;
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
  public static DialogMensaje2buttonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMensaje2buttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false, so the inflater can build layout
    // params for the root from it. The addView below then attaches only when asked. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_mensaje_2button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMensaje2buttonBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new DialogMensaje2buttonBinding((LinearLayout) rootView, btAceptar, btCancelar,
          ivCerrar, layoutBtcancelar, pregunta, tvTitulo);
    }
    // Reached only through a break, so id is the first lookup that returned null. For example, if
    // bt_aceptar exists but bt_cancelar does not, the message names bt_cancelar and the four later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
