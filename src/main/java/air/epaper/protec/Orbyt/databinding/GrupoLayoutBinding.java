/*
 * Holds typed references to the views of the grupo_layout layout, rooted at a LinearLayout. Both
 * inflate overloads load that layout and pass its root to bind. bind finds the required children
 * by id in a fixed order and throws a NullPointerException naming the first id not found. The root
 * view is exposed twice: through getRoot() and through llPrincipal.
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

public final class GrupoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivElementHome;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final LinearLayout llContenedorTexto;

  /**
   * Same object that getRoot() returns. bind assigns the root here instead of searching for a
   * child view.
   */
  @NonNull
  public final LinearLayout llPrincipal;

  @NonNull
  public final MTextView tvSubtitulo;

  @NonNull
  public final MTextView tvTitulo;

  private GrupoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivElementHome,
      @NonNull ImageView ivFlecha, @NonNull LinearLayout llContenedorTexto,
      @NonNull LinearLayout llPrincipal, @NonNull MTextView tvSubtitulo,
      @NonNull MTextView tvTitulo) {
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
  public static GrupoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrupoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. A parent
    // that is passed still gives the root layout params for that container. attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.grupo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrupoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every required lookup first stores its id, so a break leaves the failing id in id for the
    // message after the block.
    missingId: {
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

      // No lookup or null check is made here, because the root itself fills this field. If the
      // root is not a LinearLayout, this cast throws ClassCastException before tv_subtitulo and
      // tv_titulo are ever checked.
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

      return new GrupoLayoutBinding((LinearLayout) rootView, ivElementHome, ivFlecha,
          llContenedorTexto, llPrincipal, tvSubtitulo, tvTitulo);
    }
    // Reached only through a break. getResourceName expands the int id to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
