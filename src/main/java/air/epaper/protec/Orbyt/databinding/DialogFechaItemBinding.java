/*
 * Binds the dialog_fecha_item layout, a LinearLayout root with a single required TextView. inflate
 * builds the tree and passes its root to bind. bind throws a NullPointerException naming
 * tv_texto_dialog if that view is absent.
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

public final class DialogFechaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. It is typed as a plain TextView, so the view with this ID must be a
   * TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvTextoDialog;

  private DialogFechaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextoDialog) {
    this.rootView = rootView;
    this.tvTextoDialog = tvTextoDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFechaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFechaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fecha_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFechaItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id as R.id.tv_texto_dialog, so the error can
    // only name that view.
    missingId: {
      id = R.id.tv_texto_dialog;
      TextView tvTextoDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTextoDialog == null) {
        break missingId;
      }

      return new DialogFechaItemBinding((LinearLayout) rootView, tvTextoDialog);
    }
    // Reached only when tv_texto_dialog was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
