/*
 * Binds the publicacion_adjunta_viewpager_layout layout, whose RelativeLayout root carries a
 * JazzyViewPager, a CirclePageIndicator, an expand ImageView, a title MTextView and a LinearLayout
 * named ll. The inflate overloads produce the view tree and forward it to bind, which checks the
 * five children in the order indicator, expand icon, ll, title, pager, and stops at the first
 * missing one. A returned binding therefore has all five references set, and getRoot yields the
 * RelativeLayout itself.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.JazzyViewPager;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicacionAdjuntaViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicatorPA;

  @NonNull
  public final ImageView ivExpandirPA;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MTextView tvTituloPA;

  @NonNull
  public final JazzyViewPager viewPagerPA;

  private PublicacionAdjuntaViewpagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicatorPA, @NonNull ImageView ivExpandirPA,
      @NonNull LinearLayout ll, @NonNull MTextView tvTituloPA,
      @NonNull JazzyViewPager viewPagerPA) {
    this.rootView = rootView;
    this.circlePageIndicatorPA = circlePageIndicatorPA;
    this.ivExpandirPA = ivExpandirPA;
    this.ll = ll;
    this.tvTituloPA = tvTituloPA;
    this.viewPagerPA = viewPagerPA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicacionAdjuntaViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicacionAdjuntaViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater size the root from parent's
    // layout params and return the root itself; attachment, if wanted, happens through addView and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.publicacion_adjunta_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicacionAdjuntaViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.circlePageIndicatorPA;
      CirclePageIndicator circlePageIndicatorPA = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicatorPA == null) {
        break missingId;
      }

      id = R.id.ivExpandirPA;
      ImageView ivExpandirPA = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandirPA == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvTituloPA;
      MTextView tvTituloPA = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloPA == null) {
        break missingId;
      }

      id = R.id.viewPagerPA;
      JazzyViewPager viewPagerPA = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPA == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes that is the layout's top-level element.
      return new PublicacionAdjuntaViewpagerLayoutBinding((RelativeLayout) rootView,
          circlePageIndicatorPA, ivExpandirPA, ll, tvTituloPA, viewPagerPA);
    }
    // Lookups stop at the first failure, so only one missing view is reported even if several are
    // absent; with both ll and viewPagerPA missing, the message names ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
