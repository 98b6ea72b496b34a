/*
 * Binds the R.layout.timezonepickerview layout: an ImageButton clear_search, an
 * AutoCompleteTextView searchBox and a ListView timezonelist, all under a root LinearLayout.
 * inflate creates the view and delegates to bind, which resolves the three ids in that order. bind
 * returns a binding only if all three exist; otherwise it throws with the first missing id's
 * resource name.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimezonepickerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearch;

  @NonNull
  public final AutoCompleteTextView searchBox;

  @NonNull
  public final ListView timezonelist;

  private TimezonepickerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearSearch, @NonNull AutoCompleteTextView searchBox,
      @NonNull ListView timezonelist) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.searchBox = searchBox;
    this.timezonelist = timezonelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezonepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezonepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached. The attachment below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.timezonepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezonepickerviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.clear_search;
      ImageButton clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // The lookup is typed, so a view with this id of another class throws ClassCastException
      // instead of being treated as missing.
      AutoCompleteTextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.timezonelist;
      ListView timezonelist = ViewBindings.findChildViewById(rootView, id);
      if (timezonelist == null) {
        break missingId;
      }

      return new TimezonepickerviewBinding((LinearLayout) rootView, clearSearch, searchBox,
          timezonelist);
    }
    // Converts the failing id to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
