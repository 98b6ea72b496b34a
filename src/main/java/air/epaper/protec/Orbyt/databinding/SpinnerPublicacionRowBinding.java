/*
 * Binds the spinner_publicacion_row layout, rooted at a RelativeLayout, and exposes its single
 * MTextView as tvIconText. Both inflate overloads inflate unattached, add the root to the parent
 * only on request, and call bind. bind finds the text view by id and throws, naming that id, when
 * it is absent.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerPublicacionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView tvIconText;

  private SpinnerPublicacionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView tvIconText) {
    this.rootView = rootView;
    this.tvIconText = tvIconText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPublicacionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPublicacionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment off here means inflate returns the row's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.spinner_publicacion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPublicacionRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaks to the error path if no descendant carries the id. A view of another class with that
    // id throws ClassCastException at the assignment.
    missingId: {
      id = R.id.tv_icon_text;
      MTextView tvIconText = ViewBindings.findChildViewById(rootView, id);
      if (tvIconText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new SpinnerPublicacionRowBinding((RelativeLayout) rootView, tvIconText);
    }
    // Only reached from the break, so id is the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
