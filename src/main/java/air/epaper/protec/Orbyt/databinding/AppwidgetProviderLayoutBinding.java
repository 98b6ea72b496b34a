/*
 * Wraps the appwidget_provider_layout resource: a FrameLayout root that holds an
 * AdapterViewFlipper found by the id page_flipper. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up the flipper and, if it is absent, throws with the id's
 * resource name, so any binding it returns has both views set.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppwidgetProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdapterViewFlipper pageFlipper;

  private AppwidgetProviderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AdapterViewFlipper pageFlipper) {
    this.rootView = rootView;
    this.pageFlipper = pageFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attaching is
    // done separately, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.appwidget_provider_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetProviderLayoutBinding bind(@NonNull View rootView) {
    // A missing child stores its id and breaks out to the error below.
    int id;
    missingId: {
      AdapterViewFlipper pageFlipper = ViewBindings.findChildViewById(rootView, R.id.page_flipper);
      if (pageFlipper == null) {
        id = R.id.page_flipper;
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException.
      return new AppwidgetProviderLayoutBinding((FrameLayout) rootView, pageFlipper);
    }
    // Turns the integer id into its full resource name, so the error names the child instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
