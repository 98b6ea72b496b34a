/*
 * Wraps the root of the portada_menu_row layout, a LinearLayout with no child views referenced
 * here. inflate builds it and passes the root to bind, which only checks for null and casts.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PortadaMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PortadaMenuRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortadaMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortadaMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portada_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortadaMenuRowBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports itself; a root of
    // another type still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PortadaMenuRowBinding((LinearLayout) rootView);
  }
}
