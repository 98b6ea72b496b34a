/*
 * Binds the diario_fragment layout to typed fields for its buttons, images, labels, progress bar,
 * web view and two included sub-layouts. inflate creates the tree and passes it to bind, the
 * single place where views are resolved. Most ids are required and checked in a fixed order; the
 * first missing one aborts with its resource name. Two scroll containers are optional and may be
 * null, depending on which layout variant was inflated. The two included views are not stored as
 * plain views: each is wrapped by its own binding's bind, so the fragment reaches their children
 * through viewModoListas and viewModoViewPager.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiarioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCalendario;

  @NonNull
  public final ImageButton ibEdicion;

  @NonNull
  public final ImageButton ibHemeroteca;

  @NonNull
  public final ImageView ivCerrarBotones;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final ImageView ivPortada;

  @NonNull
  public final LinearLayout llContenedorBotones1;

  @NonNull
  public final LinearLayout llContenedorBotones2;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Nullable, so code using it must check for null first; bind never fails when this view is
   * absent.
   */
  @Nullable
  public final ScrollView parentBotonesLand;

  /**
   * Also nullable, for the same reason; a given inflated variant may provide this one, the
   * landscape one, both or neither, since bind checks none of these cases.
   */
  @Nullable
  public final HorizontalScrollView parentBotonesPort;

  @NonNull
  public final ProgressBar pbCargaPortada;

  @NonNull
  public final RelativeLayout rlContenedorDesplegables;

  @NonNull
  public final MTextView tvCalendario;

  @NonNull
  public final MTextView tvEdicion;

  @NonNull
  public final MTextView tvHemeroteca;

  @NonNull
  public final MTextView tvSubtitulo;

  @NonNull
  public final MTextView tvTitulo;

  /**
   * Holds a nested binding, not a View; its children are reached through this object, and its root
   * is the view with id viewModoListas.
   */
  @NonNull
  public final PublicacionAdjuntaListasLayoutBinding viewModoListas;

  /**
   * Nested binding for the included view with id viewModoViewPager, built from that view by the
   * nested class's bind.
   */
  @NonNull
  public final PublicacionAdjuntaViewpagerLayoutBinding viewModoViewPager;

  @NonNull
  public final WebView wvPublicidad;

  /**
   * Called only from bind, which passes null only for the two optional scroll containers.
   */
  private DiarioFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibCalendario,
      @NonNull ImageButton ibEdicion, @NonNull ImageButton ibHemeroteca,
      @NonNull ImageView ivCerrarBotones, @NonNull ImageView ivFlecha, @NonNull ImageView ivPortada,
      @NonNull LinearLayout llContenedorBotones1, @NonNull LinearLayout llContenedorBotones2,
      @NonNull LinearLayout llTitle, @Nullable ScrollView parentBotonesLand,
      @Nullable HorizontalScrollView parentBotonesPort, @NonNull ProgressBar pbCargaPortada,
      @NonNull RelativeLayout rlContenedorDesplegables, @NonNull MTextView tvCalendario,
      @NonNull MTextView tvEdicion, @NonNull MTextView tvHemeroteca,
      @NonNull MTextView tvSubtitulo, @NonNull MTextView tvTitulo,
      @NonNull PublicacionAdjuntaListasLayoutBinding viewModoListas,
      @NonNull PublicacionAdjuntaViewpagerLayoutBinding viewModoViewPager,
      @NonNull WebView wvPublicidad) {
    this.rootView = rootView;
    this.ibCalendario = ibCalendario;
    this.ibEdicion = ibEdicion;
    this.ibHemeroteca = ibHemeroteca;
    this.ivCerrarBotones = ivCerrarBotones;
    this.ivFlecha = ivFlecha;
    this.ivPortada = ivPortada;
    this.llContenedorBotones1 = llContenedorBotones1;
    this.llContenedorBotones2 = llContenedorBotones2;
    this.llTitle = llTitle;
    this.parentBotonesLand = parentBotonesLand;
    this.parentBotonesPort = parentBotonesPort;
    this.pbCargaPortada = pbCargaPortada;
    this.rlContenedorDesplegables = rlContenedorDesplegables;
    this.tvCalendario = tvCalendario;
    this.tvEdicion = tvEdicion;
    this.tvHemeroteca = tvHemeroteca;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
    this.viewModoListas = viewModoListas;
    this.viewModoViewPager = viewModoViewPager;
    this.wvPublicidad = wvPublicidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiarioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and no parent layout params; attaching getRoot() is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiarioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the manual addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.diario_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiarioFragmentBinding bind(@NonNull View rootView) {
    // id always holds the required view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.ib_calendario;
      ImageButton ibCalendario = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendario == null) {
        break missingId;
      }

      id = R.id.ib_edicion;
      ImageButton ibEdicion = ViewBindings.findChildViewById(rootView, id);
      if (ibEdicion == null) {
        break missingId;
      }

      id = R.id.ib_hemeroteca;
      ImageButton ibHemeroteca = ViewBindings.findChildViewById(rootView, id);
      if (ibHemeroteca == null) {
        break missingId;
      }

      id = R.id.ivCerrarBotones;
      ImageView ivCerrarBotones = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrarBotones == null) {
        break missingId;
      }

      id = R.id.ivFlecha;
      ImageView ivFlecha = ViewBindings.findChildViewById(rootView, id);
      if (ivFlecha == null) {
        break missingId;
      }

      id = R.id.ivPortada;
      ImageView ivPortada = ViewBindings.findChildViewById(rootView, id);
      if (ivPortada == null) {
        break missingId;
      }

      id = R.id.llContenedorBotones1;
      LinearLayout llContenedorBotones1 = ViewBindings.findChildViewById(rootView, id);
      if (llContenedorBotones1 == null) {
        break missingId;
      }

      id = R.id.llContenedorBotones2;
      LinearLayout llContenedorBotones2 = ViewBindings.findChildViewById(rootView, id);
      if (llContenedorBotones2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Only present in some layout variants, so these may be null.
      ScrollView parentBotonesLand = ViewBindings.findChildViewById(rootView, R.id.parentBotonesLand);

      // Neither optional lookup assigns id or breaks, so an absent view just leaves its field
      // null. id still holds ll_title at this point, but it is reassigned before any later break
      // can report it.
      HorizontalScrollView parentBotonesPort = ViewBindings.findChildViewById(rootView, R.id.parentBotonesPort);

      // Required checks resume here; any failure from this point on names one of the ids below,
      // never the optional containers.
      id = R.id.pbCargaPortada;
      ProgressBar pbCargaPortada = ViewBindings.findChildViewById(rootView, id);
      if (pbCargaPortada == null) {
        break missingId;
      }

      id = R.id.rlContenedorDesplegables;
      RelativeLayout rlContenedorDesplegables = ViewBindings.findChildViewById(rootView, id);
      if (rlContenedorDesplegables == null) {
        break missingId;
      }

      id = R.id.tv_calendario;
      MTextView tvCalendario = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendario == null) {
        break missingId;
      }

      id = R.id.tv_edicion;
      MTextView tvEdicion = ViewBindings.findChildViewById(rootView, id);
      if (tvEdicion == null) {
        break missingId;
      }

      id = R.id.tv_hemeroteca;
      MTextView tvHemeroteca = ViewBindings.findChildViewById(rootView, id);
      if (tvHemeroteca == null) {
        break missingId;
      }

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

      // The include's root is first found as a plain View, so an absent include is reported under
      // viewModoListas like any other required id.
      id = R.id.viewModoListas;
      View viewModoListas = ViewBindings.findChildViewById(rootView, id);
      if (viewModoListas == null) {
        break missingId;
      }
      // Resolving the include's inner views is handed to that binding's bind, which receives the
      // view found above as its root.
      PublicacionAdjuntaListasLayoutBinding binding_viewModoListas = PublicacionAdjuntaListasLayoutBinding.bind(viewModoListas);

      id = R.id.viewModoViewPager;
      // Same two-step pattern as the list include: first locate the included root by id, then wrap
      // it.
      View viewModoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewModoViewPager == null) {
        break missingId;
      }
      // Runs only after viewModoListas was found and wrapped, so the order of these two includes
      // decides which one is reported when both are absent.
      PublicacionAdjuntaViewpagerLayoutBinding binding_viewModoViewPager = PublicacionAdjuntaViewpagerLayoutBinding.bind(viewModoViewPager);

      id = R.id.wv_publicidad;
      // Last required lookup; reaching the return below means all 19 required ids resolved.
      WebView wvPublicidad = ViewBindings.findChildViewById(rootView, id);
      if (wvPublicidad == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a variant with a different root type throws
      // ClassCastException here even when every id was found.
      return new DiarioFragmentBinding((LinearLayout) rootView, ibCalendario, ibEdicion,
          ibHemeroteca, ivCerrarBotones, ivFlecha, ivPortada, llContenedorBotones1,
          llContenedorBotones2, llTitle, parentBotonesLand, parentBotonesPort, pbCargaPortada,
          rlContenedorDesplegables, tvCalendario, tvEdicion, tvHemeroteca, tvSubtitulo, tvTitulo,
          binding_viewModoListas, binding_viewModoViewPager, wvPublicidad);
    }
    // id is the first required lookup that returned null. For example, if ib_calendario is present
    // but ib_edicion is missing, the message names ib_edicion, and nothing after it, including the
    // nested bindings, is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
