/*
 * Binds the smartphone_homefragment layout, a ScrollView root with one required LinearLayout
 * descendant. inflate builds the tree, and bind either returns the binding or throws naming
 * ll_contenedor_home if that view is absent.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneHomefragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only looked-up view. bind fails if no descendant carries ll_contenedor_home.
   */
  @NonNull
  public final LinearLayout llContenedorHome;

  private SmartphoneHomefragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContenedorHome) {
    this.rootView = rootView;
    this.llContenedorHome = llContenedorHome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneHomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphoneHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. The root is added
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.smartphone_homefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneHomefragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_contenedor_home;
      LinearLayout llContenedorHome = ViewBindings.findChildViewById(rootView, id);
      if (llContenedorHome == null) {
        break missingId;
      }

      // Casting assumes the root is a ScrollView; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new SmartphoneHomefragmentBinding((ScrollView) rootView, llContenedorHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
