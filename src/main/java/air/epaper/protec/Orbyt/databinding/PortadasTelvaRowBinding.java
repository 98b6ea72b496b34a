/*
 * Wraps the portadas_telva_row layout, which exposes no child views, so the binding carries only
 * its root LinearLayout; both inflate overloads end in bind.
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

public final class PortadasTelvaRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PortadasTelvaRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortadasTelvaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortadasTelvaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView below attaches only when requested,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.portadas_telva_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortadasTelvaRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast fails with a ClassCastException if the given view is
    // not a LinearLayout.
    return new PortadasTelvaRowBinding((LinearLayout) rootView);
  }
}
