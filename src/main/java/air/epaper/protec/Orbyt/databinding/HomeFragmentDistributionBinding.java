/*
 * Binds the home_fragment_distribution layout, whose root must be a LinearLayout, to typed fields
 * for its row layouts. inflate builds the tree and delegates to bind, which resolves llFila1 and
 * llFila2 as required and llFila3 as optional before constructing the instance.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFila1;

  @NonNull
  public final LinearLayout llFila2;

  /**
   * Can be null: bind fetches it without a check, so its absence never raises an error.
   */
  @Nullable
  public final LinearLayout llFila3;

  private HomeFragmentDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFila1, @NonNull LinearLayout llFila2, @Nullable LinearLayout llFila3) {
    this.rootView = rootView;
    this.llFila1 = llFila1;
    this.llFila2 = llFila2;
    this.llFila3 = llFila3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llFila1;
      LinearLayout llFila1 = ViewBindings.findChildViewById(rootView, id);
      if (llFila1 == null) {
        break missingId;
      }

      id = R.id.llFila2;
      LinearLayout llFila2 = ViewBindings.findChildViewById(rootView, id);
      if (llFila2 == null) {
        break missingId;
      }

      // Looked up without updating id, so a failure report can only name llFila1 or llFila2.
      LinearLayout llFila3 = ViewBindings.findChildViewById(rootView, R.id.llFila3);

      // The cast throws ClassCastException if the root is any other view type, even when every row
      // was found.
      return new HomeFragmentDistributionBinding((LinearLayout) rootView, llFila1, llFila2, llFila3
          );
    }
    // For example, with llFila1 present and llFila2 absent, id still holds R.id.llFila2, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
