/*
 * Binds the webactivity_sub_view layout, holding two optional ImageViews and two required
 * LinearLayouts. Unlike the RelativeLayout-rooted bindings, the root is kept as a plain View and
 * never cast, so the layout may use any root type. bind stores the optional views even when null
 * and throws only for the LinearLayouts.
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

public final class WebactivitySubViewBinding implements ViewBinding {
  /**
   * Plain View because bind passes the root through without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no ivCompartir. ivSave below behaves the same way.
   */
  @Nullable
  public final ImageView ivCompartir;

  @Nullable
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llCompartirArticulo;

  @NonNull
  public final LinearLayout llGuardarArticulo;

  private WebactivitySubViewBinding(@NonNull View rootView, @Nullable ImageView ivCompartir,
      @Nullable ImageView ivSave, @NonNull LinearLayout llCompartirArticulo,
      @NonNull LinearLayout llGuardarArticulo) {
    this.rootView = rootView;
    this.ivCompartir = ivCompartir;
    this.ivSave = ivSave;
    this.llCompartirArticulo = llCompartirArticulo;
    this.llGuardarArticulo = llGuardarArticulo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebactivitySubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView to succeed.
   */
  @NonNull
  public static WebactivitySubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webactivity_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebactivitySubViewBinding bind(@NonNull View rootView) {
    // Each required lookup breaks out with the id of the first missing view.
    int id;
    // The two optional lookups cannot break. The first break follows the first assignment to id,
    // so id is always set when the error path reads it.
    missingId: {
      // Optional views, may be absent in some layout variants
      ImageView ivCompartir = ViewBindings.findChildViewById(rootView, R.id.ivCompartir);

      ImageView ivSave = ViewBindings.findChildViewById(rootView, R.id.ivSave);

      id = R.id.llCompartirArticulo;
      LinearLayout llCompartirArticulo = ViewBindings.findChildViewById(rootView, id);
      if (llCompartirArticulo == null) {
        break missingId;
      }

      id = R.id.llGuardarArticulo;
      LinearLayout llGuardarArticulo = ViewBindings.findChildViewById(rootView, id);
      if (llGuardarArticulo == null) {
        break missingId;
      }

      // Reached only when both LinearLayouts were found. Either ImageView argument may be null.
      return new WebactivitySubViewBinding(rootView, ivCompartir, ivSave, llCompartirArticulo,
          llGuardarArticulo);
    }
    // For example, a missing llGuardarArticulo leaves id at that resource, and the exception
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
