/*
 * Holds typed references to the views of the home_fragment layout so callers avoid repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. Code that already
 * has an inflated root calls bind directly. bind looks up each child by id, fails at the first
 * required one that is absent, and otherwise passes them all to the private constructor. Fields
 * are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.UEWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it, so callers must
   * test for null before use.
   */
  @Nullable
  public final ImageView ivConoceOrbyt;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final UEWebView wvPublicidad;

  private HomeFragmentBinding(@NonNull View rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @Nullable ImageView ivConoceOrbyt,
      @NonNull ViewPager viewPager, @NonNull UEWebView wvPublicidad) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.ivConoceOrbyt = ivConoceOrbyt;
    this.viewPager = viewPager;
    this.wvPublicidad = wvPublicidad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The root is
    // added by hand below only when asked, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      ImageView ivConoceOrbyt = ViewBindings.findChildViewById(rootView, R.id.ivConoceOrbyt);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wvPublicidad;
      UEWebView wvPublicidad = ViewBindings.findChildViewById(rootView, id);
      if (wvPublicidad == null) {
        break missingId;
      }

      return new HomeFragmentBinding(rootView, circlePageIndicator, ivConoceOrbyt, viewPager,
          wvPublicidad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
