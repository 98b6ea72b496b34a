/*
 * Binds the R.layout.time_zone_item layout to three TextViews, location, timeOffset and timeZone,
 * under a root LinearLayout. Both inflate overloads produce the view and delegate to bind, so the
 * same three id checks apply however the binding is created. Each call builds a fresh instance
 * holding those references.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView timeOffset;

  @NonNull
  public final TextView timeZone;

  private TimeZoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView location,
      @NonNull TextView timeOffset, @NonNull TextView timeZone) {
    this.rootView = rootView;
    this.location = location;
    this.timeOffset = timeOffset;
    this.timeZone = timeZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params. The root is added to it below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.time_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Ids are checked in the order location, time_offset, time_zone, and the first one absent is
      // the one named in the exception.
      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.time_offset;
      TextView timeOffset = ViewBindings.findChildViewById(rootView, id);
      if (timeOffset == null) {
        break missingId;
      }

      id = R.id.time_zone;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup was checked. The cast requires a
      // LinearLayout root.
      return new TimeZoneItemBinding((LinearLayout) rootView, location, timeOffset, timeZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
