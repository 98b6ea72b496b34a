/*
 * Wraps the activity_main layout, whose RelativeLayout root holds a top bar and a bottom bar, each
 * inside its own RelativeLayout container. bind looks up children by id in a fixed order. It wraps
 * the two bar views in their own bindings, so callers reach their contents through topBar and
 * bottomBar. Either inflate overload builds the tree and hands it to bind.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  /**
   * This is not a child view: bind fills it with the root itself, so it and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final RelativeLayout topBarLayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomBarBinding bottomBar,
      @NonNull RelativeLayout bottomBarLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TopBarBinding topBar, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarLayout = bottomBarLayout;
    this.relativeLayout = relativeLayout;
    this.topBar = topBar;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar's own binding is built before the remaining lookups, so this call runs even
      // if a later id is missing.
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      id = R.id.bottomBarLayout;
      RelativeLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // No lookup is made here because the root is reused, so this step cannot fail and leaves id
      // unchanged.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, binding_bottomBar, bottomBarLayout,
          relativeLayout, binding_topBar, topBarLayout);
    }
    // Example: with bottomBar present but topBar absent, id holds R.id.topBar here, and
    // topBarLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
