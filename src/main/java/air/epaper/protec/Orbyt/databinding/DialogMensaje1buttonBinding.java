/*
 * Binds the dialog_mensaje_1button layout to a single accept button, a close image, a message
 * text, a circular progress bar and a title. inflate creates the tree and passes its root to bind.
 * bind looks up all five IDs in a fixed order and creates the holder only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The fields are final, so
 * a holder stays tied to the views of the tree it was bound to.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;
import air.epaper.protec.Orbyt.view.ProgressBarCircularIndeterminate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMensaje1buttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btAceptar;

  /**
   * An ImageView under iv_cerrar. It is the one non-text, non-button control in this binding
   * besides the progress bar.
   */
  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final MTextView pregunta;

  /**
   * Uses the same ID, progressBar, and type as the delete dialogs. The search is limited to this
   * root's tree, so only this layout's instance is bound.
   */
  @NonNull
  public final ProgressBarCircularIndeterminate progressBar;

  @NonNull
  public final MTextView tvTitulo;

  private DialogMensaje1buttonBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btAceptar, @NonNull ImageView ivCerrar, @NonNull MTextView pregunta,
      @NonNull ProgressBarCircularIndeterminate progressBar, @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.ivCerrar = ivCerrar;
    this.pregunta = pregunta;
    this.progressBar = progressBar;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMensaje1buttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMensaje1buttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the layout's root for bind. When attachToParent
    // is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_mensaje_1button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMensaje1buttonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the first failure breaks out with id naming that
    // view. For example, with bt_aceptar and iv_cerrar present but pregunta missing, the error
    // names pregunta, and progressBar and tv_titulo are not checked.
    missingId: {
      id = R.id.bt_aceptar;
      MButton btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.pregunta;
      MTextView pregunta = ViewBindings.findChildViewById(rootView, id);
      if (pregunta == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBarCircularIndeterminate progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The casted root must be a LinearLayout, and
      // the arguments follow the constructor's parameter order.
      return new DialogMensaje1buttonBinding((LinearLayout) rootView, btAceptar, ivCerrar, pregunta,
          progressBar, tvTitulo);
    }
    // Translates the recorded ID into its resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
