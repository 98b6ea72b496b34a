/*
 * Wraps the initial_appwidget_provider_layout root, a RelativeLayout, with no child view fields.
 * bind does no lookups: it only checks for a null root and casts it, so the binding exposes
 * nothing beyond getRoot.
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

public final class InitialAppwidgetProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private InitialAppwidgetProviderLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialAppwidgetProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialAppwidgetProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.initial_appwidget_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialAppwidgetProviderLayoutBinding bind(@NonNull View rootView) {
    // The only check here, since no children are required. A null root fails with a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root other than a RelativeLayout.
    return new InitialAppwidgetProviderLayoutBinding((RelativeLayout) rootView);
  }
}
