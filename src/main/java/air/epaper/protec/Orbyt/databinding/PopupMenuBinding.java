/*
 * Gives typed access to the popup_menu layout, a LinearLayout root holding one ListView. inflate
 * builds the tree and passes its root to bind. bind finds popupmenu_list and returns the binding,
 * or throws with that ID's resource name if it is absent.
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

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView popupmenuList;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull ListView popupmenuList) {
    this.rootView = rootView;
    this.popupmenuList = popupmenuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so the root returned is the
    // layout's own.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popupmenu_list;
      ListView popupmenuList = ViewBindings.findChildViewById(rootView, id);
      if (popupmenuList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopupMenuBinding((LinearLayout) rootView, popupmenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
