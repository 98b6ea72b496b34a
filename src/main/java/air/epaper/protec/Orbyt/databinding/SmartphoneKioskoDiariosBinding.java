/*
 * Binds the smartphone_kiosko_diarios layout: a RelativeLayout root with two floating action
 * buttons from the com.melnykov.fab library, a ListView, a RelativeLayout container and an
 * included layout. bind checks the five ids in order and returns the binding only if all are
 * found; otherwise it throws naming the first missing one. The included layout is wrapped in its
 * own PublicacionAdjuntaViewpagerLayoutBinding, which callers reach through viewModoViewPager.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnykov.fab.FloatingActionButton;

public final class SmartphoneKioskoDiariosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton ivFotos;

  @NonNull
  public final FloatingActionButton ivVideos;

  @NonNull
  public final ListView lvListaPublicaciones;

  @NonNull
  public final RelativeLayout rlContenedorDesplegables;

  /**
   * Holds the nested binding created from the included view, not the view itself.
   */
  @NonNull
  public final PublicacionAdjuntaViewpagerLayoutBinding viewModoViewPager;

  private SmartphoneKioskoDiariosBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton ivFotos, @NonNull FloatingActionButton ivVideos,
      @NonNull ListView lvListaPublicaciones, @NonNull RelativeLayout rlContenedorDesplegables,
      @NonNull PublicacionAdjuntaViewpagerLayoutBinding viewModoViewPager) {
    this.rootView = rootView;
    this.ivFotos = ivFotos;
    this.ivVideos = ivVideos;
    this.lvListaPublicaciones = lvListaPublicaciones;
    this.rlContenedorDesplegables = rlContenedorDesplegables;
    this.viewModoViewPager = viewModoViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneKioskoDiariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters during inflation. The manual addView runs only when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static SmartphoneKioskoDiariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smartphone_kiosko_diarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneKioskoDiariosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup. For example, if iv_videos is missing, iv_fotos was found,
      // the break leaves id at R.id.iv_videos, and the message names that resource.
      id = R.id.iv_fotos;
      FloatingActionButton ivFotos = ViewBindings.findChildViewById(rootView, id);
      if (ivFotos == null) {
        break missingId;
      }

      id = R.id.iv_videos;
      FloatingActionButton ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.lv_lista_publicaciones;
      ListView lvListaPublicaciones = ViewBindings.findChildViewById(rootView, id);
      if (lvListaPublicaciones == null) {
        break missingId;
      }

      id = R.id.rlContenedorDesplegables;
      RelativeLayout rlContenedorDesplegables = ViewBindings.findChildViewById(rootView, id);
      if (rlContenedorDesplegables == null) {
        break missingId;
      }

      id = R.id.viewModoViewPager;
      // Looked up as a plain View; it is null-checked before the nested bind receives it.
      View viewModoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewModoViewPager == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own views, and it runs last, after every
      // other id here was found.
      PublicacionAdjuntaViewpagerLayoutBinding binding_viewModoViewPager = PublicacionAdjuntaViewpagerLayoutBinding.bind(viewModoViewPager);

      // The root is cast rather than looked up, so a non-RelativeLayout root throws
      // ClassCastException.
      return new SmartphoneKioskoDiariosBinding((RelativeLayout) rootView, ivFotos, ivVideos,
          lvListaPublicaciones, rlContenedorDesplegables, binding_viewModoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
