/*
 * Binds the search_bottom_bar layout. inflate builds the tree and passes the root to bind. bind
 * finds two RadioButtons and a RadioGroup by id. The root view itself is stored twice, as the
 * private root and as the public searchBottomBar field.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBottomBarBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same RelativeLayout object as searchBottomBar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioSearchNext;

  @NonNull
  public final RadioButton radioSearchPrev;

  @NonNull
  public final RelativeLayout searchBottomBar;

  @NonNull
  public final RadioGroup searchToolbarBottom;

  /**
   * The constructor is private, so instances come only from bind, after its checks.
   */
  private SearchBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioSearchNext, @NonNull RadioButton radioSearchPrev,
      @NonNull RelativeLayout searchBottomBar, @NonNull RadioGroup searchToolbarBottom) {
    this.rootView = rootView;
    this.radioSearchNext = radioSearchNext;
    this.radioSearchPrev = radioSearchPrev;
    this.searchBottomBar = searchBottomBar;
    this.searchToolbarBottom = searchToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. Attaching happens separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is spelled radio_searchNext, while the field is radioSearchNext. A missing view is
      // reported under the id's spelling.
      id = R.id.radio_searchNext;
      RadioButton radioSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (radioSearchNext == null) {
        break missingId;
      }

      id = R.id.radio_searchPrev;
      RadioButton radioSearchPrev = ViewBindings.findChildViewById(rootView, id);
      if (radioSearchPrev == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up. The lookup helper searches only
      // beneath the root, so it would not find the root's own id. This cast runs before the
      // search_toolbar_bottom lookup, so a root of the wrong type fails even when that view is
      // also missing.
      RelativeLayout searchBottomBar = (RelativeLayout) rootView;

      id = R.id.search_toolbar_bottom;
      RadioGroup searchToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarBottom == null) {
        break missingId;
      }

      return new SearchBottomBarBinding((RelativeLayout) rootView, radioSearchNext, radioSearchPrev,
          searchBottomBar, searchToolbarBottom);
    }
    // id holds the last identifier tried. The root cast sits between lookups and does not change
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
