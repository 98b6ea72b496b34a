/*
 * Binds the calendar_date_picker_done_button resource: a LinearLayout root holding a Button with
 * the id done. The inflate overloads build the tree and pass its root to bind. bind finds the
 * button by id and throws with that id's resource name if it is missing. It then casts the root to
 * LinearLayout.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarDatePickerDoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button done;

  private CalendarDatePickerDoneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button done) {
    this.rootView = rootView;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatePickerDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatePickerDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than the parent, because attachToRoot is false; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.calendar_date_picker_done_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatePickerDoneButtonBinding bind(@NonNull View rootView) {
    // A missing child stores its id and breaks out to the error below.
    int id;
    missingId: {
      // If this lookup comes back null, the break below jumps straight to the error and skips the
      // cast.
      Button done = ViewBindings.findChildViewById(rootView, R.id.done);
      if (done == null) {
        id = R.id.done;
        break missingId;
      }

      // The cast runs only after the button is found, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      return new CalendarDatePickerDoneButtonBinding((LinearLayout) rootView, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name for id, e.g. naming done rather than its integer
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
