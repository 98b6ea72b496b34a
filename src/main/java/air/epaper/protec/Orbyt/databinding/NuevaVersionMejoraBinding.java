/*
 * Binds the nueva_version_mejora layout, a LinearLayout holding one MTextView exposed as tvMejora.
 * Both inflate paths end in bind, which returns the binding if tv_mejora is found below the root
 * and otherwise throws naming that id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NuevaVersionMejoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvMejora;

  private NuevaVersionMejoraBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvMejora) {
    this.rootView = rootView;
    this.tvMejora = tvMejora;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuevaVersionMejoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuevaVersionMejoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. The root is added to it only by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nueva_version_mejora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuevaVersionMejoraBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_mejora;
      MTextView tvMejora = ViewBindings.findChildViewById(rootView, id);
      if (tvMejora == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new NuevaVersionMejoraBinding((LinearLayout) rootView, tvMejora);
    }
    // With a single lookup, id can only hold R.id.tv_mejora at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
