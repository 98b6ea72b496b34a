/*
 * Holds typed references to the views of the elemento_publicacion layout. The inflate overloads
 * build the view tree and hand its root to bind, which looks up eleven child views by id in a
 * fixed order. bind then passes them, with the root cast to RelativeLayout, to the private
 * constructor. Since bind is the only caller of that constructor, every field of a returned
 * instance is non-null and set once. A layout lacking any of the ids makes bind throw instead of
 * returning a partial binding.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElementoPublicacionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type matches the cast made in
   * bind, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivElementPublicacion;

  @NonNull
  public final LinearLayout llCuotaAnual;

  @NonNull
  public final LinearLayout llCuotaMensual;

  @NonNull
  public final LinearLayout llPrincipal;

  @NonNull
  public final LinearLayout llcontenedorCuotas;

  @NonNull
  public final LinearLayout llcontenedorVer;

  @NonNull
  public final ProgressBar pbElemento;

  @NonNull
  public final MTextView tvCuotaAnual;

  @NonNull
  public final MTextView tvCuotaMensual;

  @NonNull
  public final MTextView tvPrecioCuotaAnual;

  @NonNull
  public final MTextView tvPrecioCuotaMensual;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ElementoPublicacionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivElementPublicacion, @NonNull LinearLayout llCuotaAnual,
      @NonNull LinearLayout llCuotaMensual, @NonNull LinearLayout llPrincipal,
      @NonNull LinearLayout llcontenedorCuotas, @NonNull LinearLayout llcontenedorVer,
      @NonNull ProgressBar pbElemento, @NonNull MTextView tvCuotaAnual,
      @NonNull MTextView tvCuotaMensual, @NonNull MTextView tvPrecioCuotaAnual,
      @NonNull MTextView tvPrecioCuotaMensual) {
    this.rootView = rootView;
    this.ivElementPublicacion = ivElementPublicacion;
    this.llCuotaAnual = llCuotaAnual;
    this.llCuotaMensual = llCuotaMensual;
    this.llPrincipal = llPrincipal;
    this.llcontenedorCuotas = llcontenedorCuotas;
    this.llcontenedorVer = llcontenedorVer;
    this.pbElemento = pbElemento;
    this.tvCuotaAnual = tvCuotaAnual;
    this.tvCuotaMensual = tvCuotaMensual;
    this.tvPrecioCuotaAnual = tvPrecioCuotaAnual;
    this.tvPrecioCuotaMensual = tvPrecioCuotaMensual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoPublicacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoPublicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent, while attachment is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.elemento_publicacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoPublicacionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order. If both iv_element_publicacion and pb_elemento were absent,
      // the exception would name only iv_element_publicacion.
      id = R.id.iv_element_publicacion;
      ImageView ivElementPublicacion = ViewBindings.findChildViewById(rootView, id);
      if (ivElementPublicacion == null) {
        break missingId;
      }

      id = R.id.ll_cuota_anual;
      LinearLayout llCuotaAnual = ViewBindings.findChildViewById(rootView, id);
      if (llCuotaAnual == null) {
        break missingId;
      }

      id = R.id.ll_cuota_mensual;
      LinearLayout llCuotaMensual = ViewBindings.findChildViewById(rootView, id);
      if (llCuotaMensual == null) {
        break missingId;
      }

      id = R.id.ll_principal;
      LinearLayout llPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (llPrincipal == null) {
        break missingId;
      }

      id = R.id.llcontenedorCuotas;
      LinearLayout llcontenedorCuotas = ViewBindings.findChildViewById(rootView, id);
      if (llcontenedorCuotas == null) {
        break missingId;
      }

      id = R.id.llcontenedorVer;
      LinearLayout llcontenedorVer = ViewBindings.findChildViewById(rootView, id);
      if (llcontenedorVer == null) {
        break missingId;
      }

      id = R.id.pb_elemento;
      ProgressBar pbElemento = ViewBindings.findChildViewById(rootView, id);
      if (pbElemento == null) {
        break missingId;
      }

      id = R.id.tv_cuota_anual;
      MTextView tvCuotaAnual = ViewBindings.findChildViewById(rootView, id);
      if (tvCuotaAnual == null) {
        break missingId;
      }

      id = R.id.tv_cuota_mensual;
      MTextView tvCuotaMensual = ViewBindings.findChildViewById(rootView, id);
      if (tvCuotaMensual == null) {
        break missingId;
      }

      id = R.id.tv_precio_cuota_anual;
      MTextView tvPrecioCuotaAnual = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioCuotaAnual == null) {
        break missingId;
      }

      id = R.id.tv_precio_cuota_mensual;
      MTextView tvPrecioCuotaMensual = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioCuotaMensual == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root element
      // is a RelativeLayout.
      return new ElementoPublicacionBinding((RelativeLayout) rootView, ivElementPublicacion,
          llCuotaAnual, llCuotaMensual, llPrincipal, llcontenedorCuotas, llcontenedorVer,
          pbElemento, tvCuotaAnual, tvCuotaMensual, tvPrecioCuotaAnual, tvPrecioCuotaMensual);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // says which view is absent. For example, a missing tv_cuota_anual gives a message ending in
    // ":id/tv_cuota_anual".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
