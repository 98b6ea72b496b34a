/*
 * Binds the iniciar_sesion_dialog_fragment layout, rooted at a LinearLayout, to seven required
 * views. They are a MButton, two MEditText fields, an ImageView, a RelativeLayout and two
 * MTextView fields. The inflate overloads build the view tree and pass its root to bind, which
 * searches for each id in a fixed sequence and stops at the first absent one. Only a fully
 * resolved set reaches the private constructor, so no field of a returned binding is null.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MEditText;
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

public final class IniciarSesionDialogFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the inflated root to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btAceptar;

  @NonNull
  public final MEditText etPassword;

  @NonNull
  public final MEditText etUsuario;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final RelativeLayout rlUp;

  @NonNull
  public final MTextView tvNotUser;

  @NonNull
  public final MTextView tvRecordar;

  /**
   * Private so that instances come only from bind, after every required view has been verified.
   */
  private IniciarSesionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btAceptar, @NonNull MEditText etPassword, @NonNull MEditText etUsuario,
      @NonNull ImageView ivCerrar, @NonNull RelativeLayout rlUp, @NonNull MTextView tvNotUser,
      @NonNull MTextView tvRecordar) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.etPassword = etPassword;
    this.etUsuario = etUsuario;
    this.ivCerrar = ivCerrar;
    this.rlUp = rlUp;
    this.tvNotUser = tvNotUser;
    this.tvRecordar = tvRecordar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IniciarSesionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IniciarSesionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iniciar_sesion_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IniciarSesionDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids mix styles here (bt_aceptar beside tvNotUser), so field names do not map mechanically
      // to layout ids.
      id = R.id.bt_aceptar;
      MButton btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.et_password;
      MEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_usuario;
      MEditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.rl_up;
      RelativeLayout rlUp = ViewBindings.findChildViewById(rootView, id);
      if (rlUp == null) {
        break missingId;
      }

      id = R.id.tvNotUser;
      MTextView tvNotUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUser == null) {
        break missingId;
      }

      id = R.id.tv_recordar;
      MTextView tvRecordar = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordar == null) {
        break missingId;
      }

      // Passing a root that is not a LinearLayout fails here with ClassCastException rather than
      // with the missing-view message.
      return new IniciarSesionDialogFragmentBinding((LinearLayout) rootView, btAceptar, etPassword,
          etUsuario, ivCerrar, rlUp, tvNotUser, tvRecordar);
    }
    // If, say, the first six lookups succeed and tv_recordar is absent, id is R.id.tv_recordar
    // here and the message names it. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
