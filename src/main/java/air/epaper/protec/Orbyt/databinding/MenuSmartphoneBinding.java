/*
 * Binds the menu_smartphone layout, a ScrollView-rooted menu. Its ImageView, LinearLayout,
 * RelativeLayout and MTextView children, plus the nested binding of its included calendar section,
 * become final fields. inflate creates the view tree and hands the root to bind, or callers call
 * bind directly on a view they already hold. bind looks up every required view in a fixed order,
 * then either builds the binding or throws naming the first missing id. The private constructor
 * sets each field once, and none is reassigned.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuSmartphoneBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. It is the same object passed to bind, only cast, so the
   * binding and the view tree share it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a CalendarioBinding rather than a view, so the included calendar section's own views are
   * reached through this object.
   */
  @NonNull
  public final CalendarioBinding calendarioMenu;

  @NonNull
  public final ImageView ivConoceOrbyt;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llCalendarioMenu;

  @NonNull
  public final LinearLayout llConoceOrbyt;

  @NonNull
  public final LinearLayout llDescargasMenu;

  @NonNull
  public final LinearLayout llEdicionesMenu;

  @NonNull
  public final LinearLayout llOpcionesNoUser;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final MTextView tvAcercaDeMenu;

  @NonNull
  public final MTextView tvCalendarioMenu;

  @NonNull
  public final MTextView tvCodigoPromocional;

  @NonNull
  public final MTextView tvDescargasMenu;

  @NonNull
  public final MTextView tvEdicionesMenu;

  @NonNull
  public final MTextView tvFAQMenu;

  @NonNull
  public final MTextView tvIniciarSesion;

  @NonNull
  public final MTextView tvOpcionesMenu;

  @NonNull
  public final MTextView tvUserMenu;

  private MenuSmartphoneBinding(@NonNull ScrollView rootView, @NonNull CalendarioBinding calendarioMenu,
      @NonNull ImageView ivConoceOrbyt, @NonNull ImageView ivLogout,
      @NonNull LinearLayout llCalendarioMenu, @NonNull LinearLayout llConoceOrbyt,
      @NonNull LinearLayout llDescargasMenu, @NonNull LinearLayout llEdicionesMenu,
      @NonNull LinearLayout llOpcionesNoUser, @NonNull RelativeLayout rlUserName,
      @NonNull MTextView tvAcercaDeMenu, @NonNull MTextView tvCalendarioMenu,
      @NonNull MTextView tvCodigoPromocional, @NonNull MTextView tvDescargasMenu,
      @NonNull MTextView tvEdicionesMenu, @NonNull MTextView tvFAQMenu,
      @NonNull MTextView tvIniciarSesion, @NonNull MTextView tvOpcionesMenu,
      @NonNull MTextView tvUserMenu) {
    this.rootView = rootView;
    this.calendarioMenu = calendarioMenu;
    this.ivConoceOrbyt = ivConoceOrbyt;
    this.ivLogout = ivLogout;
    this.llCalendarioMenu = llCalendarioMenu;
    this.llConoceOrbyt = llConoceOrbyt;
    this.llDescargasMenu = llDescargasMenu;
    this.llEdicionesMenu = llEdicionesMenu;
    this.llOpcionesNoUser = llOpcionesNoUser;
    this.rlUserName = rlUserName;
    this.tvAcercaDeMenu = tvAcercaDeMenu;
    this.tvCalendarioMenu = tvCalendarioMenu;
    this.tvCodigoPromocional = tvCodigoPromocional;
    this.tvDescargasMenu = tvDescargasMenu;
    this.tvEdicionesMenu = tvEdicionesMenu;
    this.tvFAQMenu = tvFAQMenu;
    this.tvIniciarSesion = tvIniciarSesion;
    this.tvOpcionesMenu = tvOpcionesMenu;
    this.tvUserMenu = tvUserMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent-derived layout params
    // and left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; only the addView below does, so the root is added at most
    // once. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.menu_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSmartphoneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.calendarioMenu;
      // The include is first found as a plain View because its binding type is built from it on
      // the next line.
      View calendarioMenu = ViewBindings.findChildViewById(rootView, id);
      if (calendarioMenu == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups run. If a later view of
      // this layout is missing, the method still ends in the throw below.
      CalendarioBinding binding_calendarioMenu = CalendarioBinding.bind(calendarioMenu);

      // Id names here mix snake case and camel case (iv_conoce_orbyt, ivLogout). Only the R.id
      // constant has to match the layout; the field name is independent of it.
      id = R.id.iv_conoce_orbyt;
      ImageView ivConoceOrbyt = ViewBindings.findChildViewById(rootView, id);
      if (ivConoceOrbyt == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.llCalendarioMenu;
      // Each result is assigned to its field's type, so a view with this id that is not a
      // LinearLayout fails with ClassCastException instead of reaching the null check.
      LinearLayout llCalendarioMenu = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarioMenu == null) {
        break missingId;
      }

      id = R.id.llConoceOrbyt;
      LinearLayout llConoceOrbyt = ViewBindings.findChildViewById(rootView, id);
      if (llConoceOrbyt == null) {
        break missingId;
      }

      id = R.id.llDescargasMenu;
      LinearLayout llDescargasMenu = ViewBindings.findChildViewById(rootView, id);
      if (llDescargasMenu == null) {
        break missingId;
      }

      id = R.id.llEdicionesMenu;
      LinearLayout llEdicionesMenu = ViewBindings.findChildViewById(rootView, id);
      if (llEdicionesMenu == null) {
        break missingId;
      }

      id = R.id.llOpcionesNoUser;
      LinearLayout llOpcionesNoUser = ViewBindings.findChildViewById(rootView, id);
      if (llOpcionesNoUser == null) {
        break missingId;
      }

      id = R.id.rlUserName;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.tvAcercaDeMenu;
      MTextView tvAcercaDeMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvAcercaDeMenu == null) {
        break missingId;
      }

      id = R.id.tvCalendarioMenu;
      MTextView tvCalendarioMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarioMenu == null) {
        break missingId;
      }

      id = R.id.tv_codigo_promocional;
      MTextView tvCodigoPromocional = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoPromocional == null) {
        break missingId;
      }

      id = R.id.tvDescargasMenu;
      MTextView tvDescargasMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvDescargasMenu == null) {
        break missingId;
      }

      id = R.id.tvEdicionesMenu;
      MTextView tvEdicionesMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdicionesMenu == null) {
        break missingId;
      }

      id = R.id.tvFAQMenu;
      MTextView tvFAQMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQMenu == null) {
        break missingId;
      }

      id = R.id.tvIniciarSesion;
      MTextView tvIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (tvIniciarSesion == null) {
        break missingId;
      }

      id = R.id.tvOpcionesMenu;
      MTextView tvOpcionesMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvOpcionesMenu == null) {
        break missingId;
      }

      id = R.id.tvUserMenu;
      MTextView tvUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMenu == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Many neighbouring arguments share a
      // type, so a swapped pair would still compile; keep the order matching the constructor's
      // parameter list.
      return new MenuSmartphoneBinding((ScrollView) rootView, binding_calendarioMenu,
          ivConoceOrbyt, ivLogout, llCalendarioMenu, llConoceOrbyt, llDescargasMenu,
          llEdicionesMenu, llOpcionesNoUser, rlUserName, tvAcercaDeMenu, tvCalendarioMenu,
          tvCodigoPromocional, tvDescargasMenu, tvEdicionesMenu, tvFAQMenu, tvIniciarSesion,
          tvOpcionesMenu, tvUserMenu);
    }
    // id still holds the value set just before the failed check. For example, if tvFAQMenu is
    // absent, the message is the fixed prefix followed by that resource's name in
    // package:id/tvFAQMenu form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whichever of the eighteen lookups failed; only the
    // message tells them which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
