/*
 * Binds the smartphone_revistas layout, rooted at a RelativeLayout, to two LinearLayouts and a
 * JazzyViewPager. The inflate overloads inflate unattached, add the root to the parent only when
 * attachToParent is true, and then call bind. bind looks the three views up in field order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.JazzyViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneRevistasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout, and bind assigns it with that type, so the layout's view with this id
   * must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout ivArrowLeft;

  @NonNull
  public final LinearLayout ivArrowRight;

  @NonNull
  public final JazzyViewPager vpRevistas;

  private SmartphoneRevistasBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ivArrowLeft, @NonNull LinearLayout ivArrowRight,
      @NonNull JazzyViewPager vpRevistas) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.vpRevistas = vpRevistas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneRevistasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphoneRevistasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.smartphone_revistas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneRevistasBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup returns null when no descendant has the id, which breaks to the error path. A
    // descendant of a different class throws ClassCastException at the typed assignment instead.
    missingId: {
      id = R.id.ivArrowLeft;
      LinearLayout ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      LinearLayout ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.vp_revistas;
      JazzyViewPager vpRevistas = ViewBindings.findChildViewById(rootView, id);
      if (vpRevistas == null) {
        break missingId;
      }

      // Built only after all three views were found; the root cast requires a RelativeLayout.
      return new SmartphoneRevistasBinding((RelativeLayout) rootView, ivArrowLeft, ivArrowRight,
          vpRevistas);
    }
    // The resource name of the failing id, such as one ending in id/vp_revistas, is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
