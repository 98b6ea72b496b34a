/*
 * Binds the publicacion_fragment layout, giving typed access to a JazzyViewPager with its
 * CirclePageIndicator, title and arrow views, a text view named ibSpinner, and a WebView named
 * wvPublicidad. The inflate overloads pass the inflated root into bind, which resolves the seven
 * required children in field order and throws naming the first missing one. ivConoceOrbyt is
 * looked up without a check, so it may be null, and the root is kept as a plain View rather than
 * cast.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.JazzyViewPager;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicacionFragmentBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, so bind accepts any root type without a
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final MTextView ibSpinner;

  /**
   * The only field that can be null; callers must test it before use.
   */
  @Nullable
  public final ImageView ivConoceOrbyt;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final LinearLayout llFlechaTitulo;

  @NonNull
  public final MTextView tvTitulo;

  @NonNull
  public final JazzyViewPager viewPager;

  @NonNull
  public final WebView wvPublicidad;

  private PublicacionFragmentBinding(@NonNull View rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull MTextView ibSpinner,
      @Nullable ImageView ivConoceOrbyt, @NonNull ImageView ivFlecha,
      @NonNull LinearLayout llFlechaTitulo, @NonNull MTextView tvTitulo,
      @NonNull JazzyViewPager viewPager, @NonNull WebView wvPublicidad) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.ibSpinner = ibSpinner;
    this.ivConoceOrbyt = ivConoceOrbyt;
    this.ivFlecha = ivFlecha;
    this.llFlechaTitulo = llFlechaTitulo;
    this.tvTitulo = tvTitulo;
    this.viewPager = viewPager;
    this.wvPublicidad = wvPublicidad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicacionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicacionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching, when requested, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.publicacion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicacionFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.ibSpinner;
      MTextView ibSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ibSpinner == null) {
        break missingId;
      }

      // Optional: not present in every variant of the layout.
      ImageView ivConoceOrbyt = ViewBindings.findChildViewById(rootView, R.id.ivConoceOrbyt);

      // The optional lookup above passes its ID directly and leaves id unchanged, so a later
      // failure still reports the required view that was missing.
      id = R.id.ivFlecha;
      ImageView ivFlecha = ViewBindings.findChildViewById(rootView, id);
      if (ivFlecha == null) {
        break missingId;
      }

      id = R.id.llFlechaTitulo;
      LinearLayout llFlechaTitulo = ViewBindings.findChildViewById(rootView, id);
      if (llFlechaTitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wvPublicidad;
      WebView wvPublicidad = ViewBindings.findChildViewById(rootView, id);
      if (wvPublicidad == null) {
        break missingId;
      }

      // rootView is passed through without a cast here, and ivConoceOrbyt may be null at this
      // point.
      return new PublicacionFragmentBinding(rootView, circlePageIndicator, ibSpinner,
          ivConoceOrbyt, ivFlecha, llFlechaTitulo, tvTitulo, viewPager, wvPublicidad);
    }
    // id names the required view that failed, for example R.id.wvPublicidad when everything else
    // resolved; a missing ivConoceOrbyt never reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
