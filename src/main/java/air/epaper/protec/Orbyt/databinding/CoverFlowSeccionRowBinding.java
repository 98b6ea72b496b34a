/*
 * Wraps a LinearLayout-rooted layout that holds a single MTextView, which bind finds by id and
 * keeps as tvSeccion. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the id if that view is absent.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoverFlowSeccionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null once the object is built, since bind constructs the object only after
   * finding the view.
   */
  @NonNull
  public final MTextView tvSeccion;

  private CoverFlowSeccionRowBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView tvSeccion) {
    this.rootView = rootView;
    this.tvSeccion = tvSeccion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverFlowSeccionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverFlowSeccionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cover_flow_seccion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverFlowSeccionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_seccion;
      MTextView tvSeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeccion == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CoverFlowSeccionRowBinding((LinearLayout) rootView, tvSeccion);
    }
    // There is only one lookup, so id here is always R.id.tv_seccion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
