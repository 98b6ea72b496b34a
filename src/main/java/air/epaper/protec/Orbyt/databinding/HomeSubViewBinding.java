/*
 * Binds the home_sub_view layout, rooted at a RelativeLayout, to an ImageView and a LinearLayout,
 * both required. The inflate overloads create the layout and defer to bind. bind checks
 * ivMiCarpetaEdge first and sub_view_layout second, so when both are absent only the first is
 * reported.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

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

public final class HomeSubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMiCarpetaEdge;

  @NonNull
  public final LinearLayout subViewLayout;

  private HomeSubViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMiCarpetaEdge, @NonNull LinearLayout subViewLayout) {
    this.rootView = rootView;
    this.ivMiCarpetaEdge = ivMiCarpetaEdge;
    this.subViewLayout = subViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching, if requested,
    // happens after inflation and before bind runs.
    View root = inflater.inflate(R.layout.home_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMiCarpetaEdge;
      ImageView ivMiCarpetaEdge = ViewBindings.findChildViewById(rootView, id);
      if (ivMiCarpetaEdge == null) {
        break missingId;
      }

      // The field name subViewLayout differs from this id, so searching the layout for the field
      // name will not find it.
      id = R.id.sub_view_layout;
      LinearLayout subViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (subViewLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw, after both children were
      // already found.
      return new HomeSubViewBinding((RelativeLayout) rootView, ivMiCarpetaEdge, subViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
