/*
 * Wraps the menu_level3_row layout so callers get its LinearLayout root and its one ImageView
 * without doing their own lookups. Both inflate overloads end in bind. bind finds the image below
 * the given root and builds the binding, or throws naming the id it could not find.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuLevel3RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPublicacionMenu;

  private MenuLevel3RowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPublicacionMenu) {
    this.rootView = rootView;
    this.ivPublicacionMenu = ivPublicacionMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLevel3RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLevel3RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.menu_level3_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLevel3RowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivPublicacionMenu;
      ImageView ivPublicacionMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicacionMenu == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new MenuLevel3RowBinding((LinearLayout) rootView, ivPublicacionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
