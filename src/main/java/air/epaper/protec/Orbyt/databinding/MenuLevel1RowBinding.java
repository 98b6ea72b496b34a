/*
 * Binds one top-level menu row: a LinearLayout root with a category name text view and a plain
 * View found by id. inflate builds the row and calls bind, which requires both children and throws
 * a NullPointerException naming the first absent id.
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

public final class MenuLevel1RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvNombreCategoria;

  /**
   * Typed only as View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View vColorCategoria;

  private MenuLevel1RowBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView tvNombreCategoria, @NonNull View vColorCategoria) {
    this.rootView = rootView;
    this.tvNombreCategoria = tvNombreCategoria;
    this.vColorCategoria = vColorCategoria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLevel1RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLevel1RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.menu_level1_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLevel1RowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvNombreCategoria;
      // Assigning to MTextView makes a view of another class under this id fail with
      // ClassCastException rather than the missing-id error.
      MTextView tvNombreCategoria = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreCategoria == null) {
        break missingId;
      }

      id = R.id.vColorCategoria;
      View vColorCategoria = ViewBindings.findChildViewById(rootView, id);
      if (vColorCategoria == null) {
        break missingId;
      }

      // The root cast is last; a root that is not a LinearLayout throws ClassCastException after
      // both children are found.
      return new MenuLevel1RowBinding((LinearLayout) rootView, tvNombreCategoria, vColorCategoria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
