/*
 * Binds the bottom_bar resource. Its RelativeLayout root doubles as the navigation bar, and below
 * it sit three RadioButtons and a RadioGroup. bind casts the root first and then looks up the four
 * children in a fixed order: next page, previous page, search, then the toolbar group. The first
 * one missing ends the lookup with an error that names its resource id.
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

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottombarNavigate;

  @NonNull
  public final RadioButton radioNextPage;

  @NonNull
  public final RadioButton radioPrevPage;

  @NonNull
  public final RadioButton radioSearch;

  @NonNull
  public final RadioGroup toolbarBottom;

  private BottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottombarNavigate, @NonNull RadioButton radioNextPage,
      @NonNull RadioButton radioPrevPage, @NonNull RadioButton radioSearch,
      @NonNull RadioGroup toolbarBottom) {
    this.rootView = rootView;
    this.bottombarNavigate = bottombarNavigate;
    this.radioNextPage = radioNextPage;
    this.radioPrevPage = radioPrevPage;
    this.radioSearch = radioSearch;
    this.toolbarBottom = toolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root that is not a RelativeLayout throws
   * ClassCastException before any missing-id check is reached.
   */
  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // The root view doubles as the navigation bar; a missing child stores its id
    // and breaks out to the error below.
    RelativeLayout bottombarNavigate = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Order matters for the error: if radio_nextPage and radio_search are both missing, only
      // radio_nextPage is reported.
      RadioButton radioNextPage = ViewBindings.findChildViewById(rootView, R.id.radio_nextPage);
      if (radioNextPage == null) {
        id = R.id.radio_nextPage;
        break missingId;
      }

      RadioButton radioPrevPage = ViewBindings.findChildViewById(rootView, R.id.radio_prevPage);
      if (radioPrevPage == null) {
        id = R.id.radio_prevPage;
        break missingId;
      }

      RadioButton radioSearch = ViewBindings.findChildViewById(rootView, R.id.radio_search);
      if (radioSearch == null) {
        id = R.id.radio_search;
        break missingId;
      }

      // The group is searched from the root like the buttons. The buttons are not required to sit
      // inside this group for bind to succeed.
      RadioGroup toolbarBottom = ViewBindings.findChildViewById(rootView, R.id.toolbar_bottom);
      if (toolbarBottom == null) {
        id = R.id.toolbar_bottom;
        break missingId;
      }

      // bottombarNavigate and the cast rootView are one object, so the binding keeps two
      // references to the same view.
      return new BottomBarBinding((RelativeLayout) rootView, bottombarNavigate, radioNextPage, radioPrevPage, radioSearch, toolbarBottom
          );
    }
    // Reached only through a break, so id always holds the id of the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
