/*
 * Wraps the airbutton layout, a RelativeLayout root holding one ImageView exposed as ivAirButton.
 * inflate builds the tree and passes it to bind, which finds the image by id and either returns
 * the binding or throws naming that id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AirbuttonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAirButton;

  private AirbuttonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAirButton) {
    this.rootView = rootView;
    this.ivAirButton = ivAirButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached below when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.airbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirbuttonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivAirButton;
      ImageView ivAirButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAirButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException, whatever view
      // the caller passed to bind.
      return new AirbuttonBinding((RelativeLayout) rootView, ivAirButton);
    }
    // Only one id is checked, so this message always names ivAirButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
