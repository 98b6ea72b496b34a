/*
 * Gives typed access to the popup_vertical layout, which has the same four IDs as the horizontal
 * popup: an ImageView iv_cerrar and LinearLayouts layout, ll_down and ll_up under a RelativeLayout
 * root. inflate builds the tree and passes its root to bind. bind resolves the views in that order
 * and either returns a binding with all four set or throws naming the first one it could not find.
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

public final class PopupVerticalBinding implements ViewBinding {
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
   * Private, so a binding exists only after bind has found every view.
   */
  private PopupVerticalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCerrar,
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
  public static PopupVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVerticalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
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

      // Casting the root fails with a ClassCastException if the top element of popup_vertical is
      // not a RelativeLayout.
      return new PopupVerticalBinding((RelativeLayout) rootView, ivCerrar, layout, llDown, llUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
