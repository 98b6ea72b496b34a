/*
 * Binds the dialog_2button_smartphone layout to typed references to its views. inflate builds the
 * view tree from the layout and passes its root to bind. bind looks up five required child views
 * by ID and stores them, together with the root, in final fields. Callers either inflate a fresh
 * tree or hand an existing root to bind, and both paths end in the same lookup. A layout missing
 * any of the five IDs therefore fails as soon as it is bound, not later when a field is first
 * used.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Dialog2buttonSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MButton btCancelar;

  @NonNull
  public final LinearLayout layoutBtcancelar;

  @NonNull
  public final MTextView pregunta;

  @NonNull
  public final MTextView tvTitulo;

  private Dialog2buttonSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btAceptar, @NonNull MButton btCancelar,
      @NonNull LinearLayout layoutBtcancelar, @NonNull MTextView pregunta,
      @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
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
  public static Dialog2buttonSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the top element are not turned into
    // LayoutParams. The caller then adds getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2buttonSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the attaching is done by addView below, so inflate always
    // returns the layout's own root for bind. A non-null parent only supplies layout params. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_2button_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2buttonSmartphoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the first null lookup breaks out with id
    // naming that absent view. For example, if bt_aceptar, bt_cancelar and layout_btcancelar are
    // found but pregunta is not, id ends as R.id.pregunta. Lookups run in this order, so only the
    // first missing ID is ever reported.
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

      return new Dialog2buttonSmartphoneBinding((LinearLayout) rootView, btAceptar, btCancelar,
          layoutBtcancelar, pregunta, tvTitulo);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
