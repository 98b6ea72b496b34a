/*
 * Binds the mi_carpeta_dialog_fragment layout, a RelativeLayout holding three MButtons, an
 * ImageView, a ListView and two RelativeLayout sections, so callers read them from final fields.
 * The inflate overloads produce a root and pass it to bind. bind resolves seven ids in order and
 * builds the binding, or throws on the first id it cannot find.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiCarpetaDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MButton btArticulos;

  @NonNull
  public final MButton btPaginas;

  @NonNull
  public final MButton btPublicaciones;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final ListView lvMiCarpeta;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final RelativeLayout rlUp;

  private MiCarpetaDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MButton btArticulos, @NonNull MButton btPaginas, @NonNull MButton btPublicaciones,
      @NonNull ImageView ivCerrar, @NonNull ListView lvMiCarpeta, @NonNull RelativeLayout rlDown,
      @NonNull RelativeLayout rlUp) {
    this.rootView = rootView;
    this.btArticulos = btArticulos;
    this.btPaginas = btPaginas;
    this.btPublicaciones = btPublicaciones;
    this.ivCerrar = ivCerrar;
    this.lvMiCarpeta = lvMiCarpeta;
    this.rlDown = rlDown;
    this.rlUp = rlUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiCarpetaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiCarpetaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The addView below does the
    // attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.mi_carpeta_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiCarpetaDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_articulos;
      // Lookups search below rootView, so a matching id on rootView itself is not found. The view
      // must also be an MButton, or the assignment throws ClassCastException.
      MButton btArticulos = ViewBindings.findChildViewById(rootView, id);
      if (btArticulos == null) {
        break missingId;
      }

      id = R.id.bt_paginas;
      MButton btPaginas = ViewBindings.findChildViewById(rootView, id);
      if (btPaginas == null) {
        break missingId;
      }

      id = R.id.bt_publicaciones;
      MButton btPublicaciones = ViewBindings.findChildViewById(rootView, id);
      if (btPublicaciones == null) {
        break missingId;
      }

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.lv_mi_carpeta;
      // The ListView is returned as found; nothing here sets an adapter or items.
      ListView lvMiCarpeta = ViewBindings.findChildViewById(rootView, id);
      if (lvMiCarpeta == null) {
        break missingId;
      }

      id = R.id.rl_down;
      RelativeLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_up;
      RelativeLayout rlUp = ViewBindings.findChildViewById(rootView, id);
      if (rlUp == null) {
        break missingId;
      }

      // Runs only after all seven views were found. btArticulos, btPaginas and btPublicaciones
      // share one type, so their argument order must follow the constructor's.
      return new MiCarpetaDialogFragmentBinding((RelativeLayout) rootView, btArticulos, btPaginas,
          btPublicaciones, ivCerrar, lvMiCarpeta, rlDown, rlUp);
    }
    // The message names the first missing id in lookup order. For example, with both bt_paginas
    // and rl_up absent, bt_paginas is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
