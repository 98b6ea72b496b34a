/*
 * Binds dialog_acciones_visor_smartphone, a LinearLayout-rooted layout, to two buttons and two
 * inner LinearLayout containers. Unlike DialogAccionesVisorBinding, it holds no icon, tick or
 * title views; apart from the buttons it exposes only the layoutOption and layoutBtcancelar
 * containers. inflate and bind share one lookup path, and the holder is created only when all four
 * IDs resolve.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAccionesVisorSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MButton btCancelar;

  @NonNull
  public final LinearLayout layoutBtcancelar;

  @NonNull
  public final LinearLayout layoutOption;

  private DialogAccionesVisorSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btAceptar, @NonNull MButton btCancelar,
      @NonNull LinearLayout layoutBtcancelar, @NonNull LinearLayout layoutOption) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
    this.layoutBtcancelar = layoutBtcancelar;
    this.layoutOption = layoutOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccionesVisorSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccionesVisorSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be handed straight to bind. When attachToParent
    // is true, the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_acciones_visor_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccionesVisorSmartphoneBinding bind(@NonNull View rootView) {
    int id;
    // R.id values are shared app-wide, so bt_aceptar here is the same ID
    // Dialog2buttonSmartphoneBinding uses. The search is limited to this rootView's own tree, so a
    // view with that ID in another layout is never matched.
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

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null views, which keeps the @NonNull fields
      // true for every holder.
      return new DialogAccionesVisorSmartphoneBinding((LinearLayout) rootView, btAceptar, btCancelar,
          layoutBtcancelar, layoutOption);
    }
    // The break leaves id set to the first lookup that failed. For example, if only layout_option
    // is absent, the message names layout_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
