/*
 * Wraps a LinearLayout-rooted layout holding an MButton and two MTextViews, kept as final fields.
 * inflate creates the tree and delegates to bind, which looks up bt_aceptar, pregunta and
 * tv_titulo in that order. bind builds the binding only when all three exist; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class Dialog1buttonSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three public fields are set once in the private constructor, which is reached only from
   * bind, so none of them is ever null.
   */
  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MTextView pregunta;

  @NonNull
  public final MTextView tvTitulo;

  private Dialog1buttonSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btAceptar, @NonNull MTextView pregunta, @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.pregunta = pregunta;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog1buttonSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog1buttonSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_1button_smartphone, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog1buttonSmartphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_aceptar;
      MButton btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.pregunta;
      MTextView pregunta = ViewBindings.findChildViewById(rootView, id);
      if (pregunta == null) {
        break missingId;
      }

      // This is reached only when the first two views exist; if only tv_titulo is absent, id stays
      // at R.id.tv_titulo for the message.
      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new Dialog1buttonSmartphoneBinding((LinearLayout) rootView, btAceptar, pregunta,
          tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
