/*
 * Binds the smartphone_registro layout, rooted at a LinearLayout, to fourteen typed views: a
 * button, three check boxes, five text fields, a nested LinearLayout and four text views. Both
 * inflate overloads feed the inflated root to bind. bind looks the views up one at a time, in the
 * fixed order of the constructor's parameters, and creates the binding only when all fourteen are
 * present. Lookups stop at the first missing view, so only that id is reported. Because the
 * constructor is private, any instance a caller holds has every field non-null.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneRegistroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btEnviar;

  @NonNull
  public final CheckBox cb1Condicion;

  @NonNull
  public final CheckBox cb2Condicion;

  @NonNull
  public final CheckBox cb3Condicion;

  @NonNull
  public final EditText etRegistro1Apellido;

  @NonNull
  public final EditText etRegistro2Apellido;

  @NonNull
  public final EditText etRegistroEmail;

  @NonNull
  public final EditText etRegistroNombre;

  @NonNull
  public final EditText etRegistroPassword;

  @NonNull
  public final LinearLayout llPromociones;

  @NonNull
  public final MTextView textoPromocion;

  @NonNull
  public final TextView tvCondicion2;

  @NonNull
  public final TextView tvCondicion3;

  @NonNull
  public final MTextView tvYaUsuario;

  /**
   * Takes the views in the same order bind finds them; swapping two arguments of the same type,
   * such as the EditText fields, would still compile but bind the wrong views.
   */
  private SmartphoneRegistroBinding(@NonNull LinearLayout rootView, @NonNull MButton btEnviar,
      @NonNull CheckBox cb1Condicion, @NonNull CheckBox cb2Condicion,
      @NonNull CheckBox cb3Condicion, @NonNull EditText etRegistro1Apellido,
      @NonNull EditText etRegistro2Apellido, @NonNull EditText etRegistroEmail,
      @NonNull EditText etRegistroNombre, @NonNull EditText etRegistroPassword,
      @NonNull LinearLayout llPromociones, @NonNull MTextView textoPromocion,
      @NonNull TextView tvCondicion2, @NonNull TextView tvCondicion3,
      @NonNull MTextView tvYaUsuario) {
    this.rootView = rootView;
    this.btEnviar = btEnviar;
    this.cb1Condicion = cb1Condicion;
    this.cb2Condicion = cb2Condicion;
    this.cb3Condicion = cb3Condicion;
    this.etRegistro1Apellido = etRegistro1Apellido;
    this.etRegistro2Apellido = etRegistro2Apellido;
    this.etRegistroEmail = etRegistroEmail;
    this.etRegistroNombre = etRegistroNombre;
    this.etRegistroPassword = etRegistroPassword;
    this.llPromociones = llPromociones;
    this.textoPromocion = textoPromocion;
    this.tvCondicion2 = tvCondicion2;
    this.tvCondicion3 = tvCondicion3;
    this.tvYaUsuario = tvYaUsuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphoneRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent. Keeping it false and adding the view
    // below lets bind always receive the layout's root.
    View root = inflater.inflate(R.layout.smartphone_registro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneRegistroBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Order of checks: btEnviar, then the three check boxes, the five text fields, llPromociones,
    // textoPromocion, the two condition text views and tvYaUsuario. For example, if
    // etRegistroEmail is absent, the first six lookups succeed, the seventh breaks out, and the
    // remaining views are never searched.
    missingId: {
      id = R.id.btEnviar;
      MButton btEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btEnviar == null) {
        break missingId;
      }

      id = R.id.cb1Condicion;
      CheckBox cb1Condicion = ViewBindings.findChildViewById(rootView, id);
      if (cb1Condicion == null) {
        break missingId;
      }

      id = R.id.cb2Condicion;
      CheckBox cb2Condicion = ViewBindings.findChildViewById(rootView, id);
      if (cb2Condicion == null) {
        break missingId;
      }

      id = R.id.cb3Condicion;
      CheckBox cb3Condicion = ViewBindings.findChildViewById(rootView, id);
      if (cb3Condicion == null) {
        break missingId;
      }

      id = R.id.etRegistro1Apellido;
      EditText etRegistro1Apellido = ViewBindings.findChildViewById(rootView, id);
      if (etRegistro1Apellido == null) {
        break missingId;
      }

      id = R.id.etRegistro2Apellido;
      EditText etRegistro2Apellido = ViewBindings.findChildViewById(rootView, id);
      if (etRegistro2Apellido == null) {
        break missingId;
      }

      id = R.id.etRegistroEmail;
      EditText etRegistroEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegistroEmail == null) {
        break missingId;
      }

      id = R.id.etRegistroNombre;
      EditText etRegistroNombre = ViewBindings.findChildViewById(rootView, id);
      if (etRegistroNombre == null) {
        break missingId;
      }

      id = R.id.etRegistroPassword;
      EditText etRegistroPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegistroPassword == null) {
        break missingId;
      }

      id = R.id.llPromociones;
      LinearLayout llPromociones = ViewBindings.findChildViewById(rootView, id);
      if (llPromociones == null) {
        break missingId;
      }

      id = R.id.textoPromocion;
      MTextView textoPromocion = ViewBindings.findChildViewById(rootView, id);
      if (textoPromocion == null) {
        break missingId;
      }

      id = R.id.tvCondicion2;
      TextView tvCondicion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondicion2 == null) {
        break missingId;
      }

      id = R.id.tvCondicion3;
      TextView tvCondicion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondicion3 == null) {
        break missingId;
      }

      id = R.id.tvYaUsuario;
      MTextView tvYaUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvYaUsuario == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out. The LinearLayout cast assumes
      // that is the layout's root type.
      return new SmartphoneRegistroBinding((LinearLayout) rootView, btEnviar, cb1Condicion,
          cb2Condicion, cb3Condicion, etRegistro1Apellido, etRegistro2Apellido, etRegistroEmail,
          etRegistroNombre, etRegistroPassword, llPromociones, textoPromocion, tvCondicion2,
          tvCondicion3, tvYaUsuario);
    }
    // id still holds the last id assigned before the break, which is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
