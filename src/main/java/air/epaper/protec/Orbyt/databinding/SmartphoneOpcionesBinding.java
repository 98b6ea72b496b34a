/*
 * Binds the smartphone_opciones layout, rooted at a ScrollView, to ten typed fields: text views,
 * row layouts, a CheckBox and a Spinner. Both inflate overloads funnel into bind, which looks the
 * ten views up in a fixed order. It builds the binding only when every lookup returns a view. The
 * first lookup that returns null stops the sequence, so the exception names only that id even if
 * later views are missing too. The root is cast only after all lookups succeed, so a root of
 * another type fails with ClassCastException rather than the missing-view message.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneOpcionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MTextView acercaDe;

  @NonNull
  public final CheckBox cbRoaming;

  @NonNull
  public final MTextView descargaAutomatica;

  @NonNull
  public final MTextView edicionPorDefecto;

  @NonNull
  public final RelativeLayout rlAcercaDe;

  @NonNull
  public final RelativeLayout rlDescargaAutomatica;

  @NonNull
  public final RelativeLayout rlEdicionDefecto;

  @NonNull
  public final RelativeLayout rlPermitirRoaming;

  @NonNull
  public final Spinner spBorrado;

  @NonNull
  public final MTextView tvRoaming;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private SmartphoneOpcionesBinding(@NonNull ScrollView rootView, @NonNull MTextView acercaDe,
      @NonNull CheckBox cbRoaming, @NonNull MTextView descargaAutomatica,
      @NonNull MTextView edicionPorDefecto, @NonNull RelativeLayout rlAcercaDe,
      @NonNull RelativeLayout rlDescargaAutomatica, @NonNull RelativeLayout rlEdicionDefecto,
      @NonNull RelativeLayout rlPermitirRoaming, @NonNull Spinner spBorrado,
      @NonNull MTextView tvRoaming) {
    this.rootView = rootView;
    this.acercaDe = acercaDe;
    this.cbRoaming = cbRoaming;
    this.descargaAutomatica = descargaAutomatica;
    this.edicionPorDefecto = edicionPorDefecto;
    this.rlAcercaDe = rlAcercaDe;
    this.rlDescargaAutomatica = rlDescargaAutomatica;
    this.rlEdicionDefecto = rlEdicionDefecto;
    this.rlPermitirRoaming = rlPermitirRoaming;
    this.spBorrado = spBorrado;
    this.tvRoaming = tvRoaming;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneOpcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphoneOpcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate returns the parent, not the layout root, when it attaches itself.
    // Inflating unattached and calling addView separately keeps the parent's layout parameters and
    // still hands bind the layout's own root.
    View root = inflater.inflate(R.layout.smartphone_opciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneOpcionesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup searches the root's descendants by id and returns null when none matches. A view
    // that matches the id but not the declared type fails with ClassCastException at the
    // assignment instead.
    missingId: {
      id = R.id.acerca_de;
      MTextView acercaDe = ViewBindings.findChildViewById(rootView, id);
      if (acercaDe == null) {
        break missingId;
      }

      id = R.id.cb_roaming;
      CheckBox cbRoaming = ViewBindings.findChildViewById(rootView, id);
      if (cbRoaming == null) {
        break missingId;
      }

      id = R.id.descarga_automatica;
      MTextView descargaAutomatica = ViewBindings.findChildViewById(rootView, id);
      if (descargaAutomatica == null) {
        break missingId;
      }

      id = R.id.edicion_por_defecto;
      MTextView edicionPorDefecto = ViewBindings.findChildViewById(rootView, id);
      if (edicionPorDefecto == null) {
        break missingId;
      }

      id = R.id.rl_acerca_de;
      RelativeLayout rlAcercaDe = ViewBindings.findChildViewById(rootView, id);
      if (rlAcercaDe == null) {
        break missingId;
      }

      id = R.id.rl_descarga_automatica;
      RelativeLayout rlDescargaAutomatica = ViewBindings.findChildViewById(rootView, id);
      if (rlDescargaAutomatica == null) {
        break missingId;
      }

      id = R.id.rl_edicion_defecto;
      RelativeLayout rlEdicionDefecto = ViewBindings.findChildViewById(rootView, id);
      if (rlEdicionDefecto == null) {
        break missingId;
      }

      id = R.id.rl_permitir_roaming;
      RelativeLayout rlPermitirRoaming = ViewBindings.findChildViewById(rootView, id);
      if (rlPermitirRoaming == null) {
        break missingId;
      }

      id = R.id.sp_borrado;
      Spinner spBorrado = ViewBindings.findChildViewById(rootView, id);
      if (spBorrado == null) {
        break missingId;
      }

      id = R.id.tv_roaming;
      MTextView tvRoaming = ViewBindings.findChildViewById(rootView, id);
      if (tvRoaming == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views. The ScrollView cast assumes the layout's
      // root element is a ScrollView.
      return new SmartphoneOpcionesBinding((ScrollView) rootView, acercaDe, cbRoaming,
          descargaAutomatica, edicionPorDefecto, rlAcercaDe, rlDescargaAutomatica,
          rlEdicionDefecto, rlPermitirRoaming, spBorrado, tvRoaming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the CheckBox is absent, the message is the fixed prefix followed by a
    // resource name ending in id/cb_roaming.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
