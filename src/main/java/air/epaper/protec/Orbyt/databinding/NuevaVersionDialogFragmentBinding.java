/*
 * Binds the nueva_version_dialog_fragment layout under a LinearLayout root, giving an MButton, an
 * ImageView, two LinearLayouts and a RelativeLayout as final fields. The static inflate methods
 * create the view tree, optionally attach it, then call bind. bind looks up five ids in a fixed
 * order and either constructs the binding or throws with the first missing id's name.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;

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

public final class NuevaVersionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btDescargar;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final LinearLayout llContenedorMejoras;

  /**
   * Declared as LinearLayout, so the view with id rl_down in this layout must be a LinearLayout.
   * MiCarpetaDialogFragmentBinding binds the same id as a RelativeLayout in its own layout.
   */
  @NonNull
  public final LinearLayout rlDown;

  @NonNull
  public final RelativeLayout rlUp;

  private NuevaVersionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btDescargar, @NonNull ImageView ivCerrar,
      @NonNull LinearLayout llContenedorMejoras, @NonNull LinearLayout rlDown,
      @NonNull RelativeLayout rlUp) {
    this.rootView = rootView;
    this.btDescargar = btDescargar;
    this.ivCerrar = ivCerrar;
    this.llContenedorMejoras = llContenedorMejoras;
    this.rlDown = rlDown;
    this.rlUp = rlUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuevaVersionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuevaVersionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.nueva_version_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuevaVersionDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_descargar;
      MButton btDescargar = ViewBindings.findChildViewById(rootView, id);
      if (btDescargar == null) {
        break missingId;
      }

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.ll_contenedor_mejoras;
      LinearLayout llContenedorMejoras = ViewBindings.findChildViewById(rootView, id);
      if (llContenedorMejoras == null) {
        break missingId;
      }

      id = R.id.rl_down;
      // A view with id rl_down that is not a LinearLayout fails this assignment with
      // ClassCastException rather than the null check.
      LinearLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_up;
      RelativeLayout rlUp = ViewBindings.findChildViewById(rootView, id);
      if (rlUp == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast needs the root to be a
      // LinearLayout.
      return new NuevaVersionDialogFragmentBinding((LinearLayout) rootView, btDescargar, ivCerrar,
          llContenedorMejoras, rlDown, rlUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
