/*
 * Binds the smartphone_grupo_layout layout to typed view references. inflate builds the view tree
 * and passes it to bind, which finds each required child by id and returns a binding holding them
 * all, or throws naming the first id it could not find. The LinearLayout root also serves as
 * llPrincipal, so those two fields refer to the same view.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneGrupoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivElementHome;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final LinearLayout llContenedorTexto;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llPrincipal;

  @NonNull
  public final MTextView tvSubtitulo;

  @NonNull
  public final MTextView tvTitulo;

  private SmartphoneGrupoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivElementHome, @NonNull ImageView ivFlecha,
      @NonNull LinearLayout llContenedorTexto, @NonNull LinearLayout llPrincipal,
      @NonNull MTextView tvSubtitulo, @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.ivElementHome = ivElementHome;
    this.ivFlecha = ivFlecha;
    this.llContenedorTexto = llContenedorTexto;
    this.llPrincipal = llPrincipal;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneGrupoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout parameters;
   * attaching is done here afterwards. Passing true needs a non-null parent because addView is
   * called on it.
   */
  @NonNull
  public static SmartphoneGrupoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smartphone_grupo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneGrupoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so the break leaves it on the failing id. For
      // example, if iv_flecha is absent, iv_element_home was already found, id still holds
      // R.id.iv_flecha, and the message names that resource.
      id = R.id.iv_element_home;
      ImageView ivElementHome = ViewBindings.findChildViewById(rootView, id);
      if (ivElementHome == null) {
        break missingId;
      }

      id = R.id.iv_flecha;
      ImageView ivFlecha = ViewBindings.findChildViewById(rootView, id);
      if (ivFlecha == null) {
        break missingId;
      }

      id = R.id.ll_contenedor_texto;
      LinearLayout llContenedorTexto = ViewBindings.findChildViewById(rootView, id);
      if (llContenedorTexto == null) {
        break missingId;
      }

      // No id is set for this step. A root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llPrincipal = (LinearLayout) rootView;

      id = R.id.tv_subtitulo;
      MTextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new SmartphoneGrupoLayoutBinding((LinearLayout) rootView, ivElementHome, ivFlecha,
          llContenedorTexto, llPrincipal, tvSubtitulo, tvTitulo);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
