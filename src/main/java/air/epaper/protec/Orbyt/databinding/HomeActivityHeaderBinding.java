/*
 * Holds typed references to the twelve views of the home_activity_header layout, whose root is a
 * RelativeLayout. inflate loads the layout and passes its root to bind. bind finds each child by
 * id in the listed order and throws a NullPointerException naming the first id missing. All twelve
 * children are required, including both members of each ConLogin and SinLogin pair, so one layout
 * has to hold both of each pair for binding to succeed.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivityHeaderBinding implements ViewBinding {
  /**
   * getRoot() returns this with its RelativeLayout type, so callers can use RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MButton btIniciarSesion;

  /**
   * btMenu is a plain Button, while btIniciarSesion and btRegistro are MButton. Each lookup result
   * is cast to the declared field type, so the layout's views must be of these classes or
   * subclasses.
   */
  @NonNull
  public final Button btMenu;

  @NonNull
  public final MButton btRegistro;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MTextView tvFecha;

  @NonNull
  public final MTextView tvLinkPromocionConLogin;

  @NonNull
  public final MTextView tvLinkPromocionSinLogin;

  @NonNull
  public final MTextView tvNecesitasAyudaConLogin;

  @NonNull
  public final MTextView tvNecesitasAyudaSinLogin;

  @NonNull
  public final MTextView tvNombreUsuario;

  /**
   * Typed as LinearLayout, so the views under viewConfigurar and viewMiCarpeta must be
   * LinearLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout viewConfigurar;

  @NonNull
  public final LinearLayout viewMiCarpeta;

  private HomeActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MButton btIniciarSesion, @NonNull Button btMenu, @NonNull MButton btRegistro,
      @NonNull ImageView ivLogo, @NonNull MTextView tvFecha,
      @NonNull MTextView tvLinkPromocionConLogin, @NonNull MTextView tvLinkPromocionSinLogin,
      @NonNull MTextView tvNecesitasAyudaConLogin, @NonNull MTextView tvNecesitasAyudaSinLogin,
      @NonNull MTextView tvNombreUsuario, @NonNull LinearLayout viewConfigurar,
      @NonNull LinearLayout viewMiCarpeta) {
    this.rootView = rootView;
    this.btIniciarSesion = btIniciarSesion;
    this.btMenu = btMenu;
    this.btRegistro = btRegistro;
    this.ivLogo = ivLogo;
    this.tvFecha = tvFecha;
    this.tvLinkPromocionConLogin = tvLinkPromocionConLogin;
    this.tvLinkPromocionSinLogin = tvLinkPromocionSinLogin;
    this.tvNecesitasAyudaConLogin = tvNecesitasAyudaConLogin;
    this.tvNecesitasAyudaSinLogin = tvNecesitasAyudaSinLogin;
    this.tvNombreUsuario = tvNombreUsuario;
    this.viewConfigurar = viewConfigurar;
    this.viewMiCarpeta = viewMiCarpeta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Inflating with attachToRoot false returns the
    // header's own root for bind, while a given parent still sets matching layout params before
    // addView.
    View root = inflater.inflate(R.layout.home_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id first, so after a break id names the view that was not found.
    missingId: {
      id = R.id.btIniciarSesion;
      MButton btIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btIniciarSesion == null) {
        break missingId;
      }

      id = R.id.btMenu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.btRegistro;
      MButton btRegistro = ViewBindings.findChildViewById(rootView, id);
      if (btRegistro == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      MTextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      // The ConLogin and SinLogin views are all looked up unconditionally, so none of the four may
      // be missing from the layout.
      id = R.id.tvLinkPromocionConLogin;
      MTextView tvLinkPromocionConLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPromocionConLogin == null) {
        break missingId;
      }

      id = R.id.tvLinkPromocionSinLogin;
      MTextView tvLinkPromocionSinLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPromocionSinLogin == null) {
        break missingId;
      }

      id = R.id.tvNecesitasAyudaConLogin;
      MTextView tvNecesitasAyudaConLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNecesitasAyudaConLogin == null) {
        break missingId;
      }

      id = R.id.tvNecesitasAyudaSinLogin;
      MTextView tvNecesitasAyudaSinLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNecesitasAyudaSinLogin == null) {
        break missingId;
      }

      id = R.id.tvNombreUsuario;
      MTextView tvNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreUsuario == null) {
        break missingId;
      }

      id = R.id.viewConfigurar;
      LinearLayout viewConfigurar = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigurar == null) {
        break missingId;
      }

      id = R.id.viewMiCarpeta;
      LinearLayout viewMiCarpeta = ViewBindings.findChildViewById(rootView, id);
      if (viewMiCarpeta == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of another type fails here only
      // after every child lookup has passed.
      return new HomeActivityHeaderBinding((RelativeLayout) rootView, btIniciarSesion, btMenu,
          btRegistro, ivLogo, tvFecha, tvLinkPromocionConLogin, tvLinkPromocionSinLogin,
          tvNecesitasAyudaConLogin, tvNecesitasAyudaSinLogin, tvNombreUsuario, viewConfigurar,
          viewMiCarpeta);
    }
    // Only reached by a break, with id holding the failed lookup. getResourceName turns that id
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
