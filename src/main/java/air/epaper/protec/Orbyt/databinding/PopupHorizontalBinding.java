/*
 * Gives typed access to the popup_horizontal layout: a RelativeLayout root with an ImageView and
 * three LinearLayouts named layout, ll_down and ll_up. inflate builds the tree and passes its root
 * to bind. bind finds the four views in a fixed order and returns a binding only if each is
 * present. It has the same IDs and field types as the vertical popup binding but inflates a
 * different layout resource.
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

public final class PopupHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llUp;

  /**
   * Private; only bind calls it, once all four views are found.
   */
  private PopupHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCerrar,
      @NonNull LinearLayout layout, @NonNull LinearLayout llDown, @NonNull LinearLayout llUp) {
    this.rootView = rootView;
    this.ivCerrar = ivCerrar;
    this.layout = layout;
    this.llDown = llDown;
    this.llUp = llUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHorizontalBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one returns null, it still names that view.
    int id;
    missingId: {
      // Lookup order decides which ID the error names: if both iv_cerrar and ll_up are missing,
      // only iv_cerrar is reported.
      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_up;
      LinearLayout llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }

      return new PopupHorizontalBinding((RelativeLayout) rootView, ivCerrar, layout, llDown, llUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
