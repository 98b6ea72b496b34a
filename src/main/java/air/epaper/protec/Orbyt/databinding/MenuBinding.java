/*
 * Binds the menu layout: a LinearLayout root holding three ListViews. bind looks them up in the
 * order lvMenu1, lvMenu2, lvMenu3 and throws a NullPointerException naming the first missing id.
 * MainBinding also calls bind on its nested menu view, so that view must pass these same checks.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMenu1;

  @NonNull
  public final ListView lvMenu2;

  @NonNull
  public final ListView lvMenu3;

  private MenuBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMenu1,
      @NonNull ListView lvMenu2, @NonNull ListView lvMenu3) {
    this.rootView = rootView;
    this.lvMenu1 = lvMenu1;
    this.lvMenu2 = lvMenu2;
    this.lvMenu3 = lvMenu3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false defers attachment to addView below; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lvMenu1;
      ListView lvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu1 == null) {
        break missingId;
      }

      id = R.id.lvMenu2;
      // Example: if only lvMenu2 is absent, lvMenu1 has been found, id now holds R.id.lvMenu2, and
      // the exception names it without checking lvMenu3.
      ListView lvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu2 == null) {
        break missingId;
      }

      id = R.id.lvMenu3;
      ListView lvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu3 == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new MenuBinding((LinearLayout) rootView, lvMenu1, lvMenu2, lvMenu3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
