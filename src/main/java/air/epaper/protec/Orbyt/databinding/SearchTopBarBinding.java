/*
 * Binds the search_top_bar layout. inflate creates the tree and passes it to bind. bind looks up a
 * Button and an EditText under the root, then builds the object with the root RelativeLayout also
 * stored as the public searchTopBar field.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final EditText searchText;

  /**
   * This is the same object as the private root, so getRoot and searchTopBar return one view.
   */
  @NonNull
  public final RelativeLayout searchTopBar;

  private SearchTopBarBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull EditText searchText, @NonNull RelativeLayout searchTopBar) {
    this.rootView = rootView;
    this.back = back;
    this.searchText = searchText;
    this.searchTopBar = searchTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attaching is left to the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // searchTopBar is taken from the root without a lookup, so only back and searchText can ever
      // be named as missing.
      RelativeLayout searchTopBar = (RelativeLayout) rootView;

      return new SearchTopBarBinding((RelativeLayout) rootView, back, searchText, searchTopBar);
    }
    // The message uses whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
