/*
 * Binds one second-level menu row: a LinearLayout root with a single custom text view. inflate
 * builds the row and hands it to bind, which throws a NullPointerException naming the id if that
 * text view is absent.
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

public final class MenuLevel2RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvNombreSubcategoria;

  private MenuLevel2RowBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView tvNombreSubcategoria) {
    this.rootView = rootView;
    this.tvNombreSubcategoria = tvNombreSubcategoria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLevel2RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent-derived layout parameters; callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLevel2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.menu_level2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLevel2RowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvNombreSubcategoria;
      MTextView tvNombreSubcategoria = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreSubcategoria == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a row whose root is not a LinearLayout throws
      // ClassCastException only after the text view is found.
      return new MenuLevel2RowBinding((LinearLayout) rootView, tvNombreSubcategoria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
