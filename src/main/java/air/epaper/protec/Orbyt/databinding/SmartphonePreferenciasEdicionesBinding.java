/*
 * Binds the smartphone_preferencias_ediciones layout, whose root must be a LinearLayout, and
 * exposes its one ListView. Both inflate overloads inflate the layout unattached, add it to the
 * parent only on request, then hand the root to bind. bind returns a binding only when the list is
 * found and otherwise throws with the missing id's name.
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

public final class SmartphonePreferenciasEdicionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvEdiciones;

  /**
   * Private, so the null checks in bind are the only way in.
   */
  private SmartphonePreferenciasEdicionesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvEdiciones) {
    this.rootView = rootView;
    this.lvEdiciones = lvEdiciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphonePreferenciasEdicionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphonePreferenciasEdicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off gives the root the parent's layout parameters
    // without changing what inflate returns.
    View root = inflater.inflate(R.layout.smartphone_preferencias_ediciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphonePreferenciasEdicionesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_ediciones;
      ListView lvEdiciones = ViewBindings.findChildViewById(rootView, id);
      if (lvEdiciones == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new SmartphonePreferenciasEdicionesBinding((LinearLayout) rootView, lvEdiciones);
    }
    // Only reached through the break above, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
