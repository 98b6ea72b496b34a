/*
 * Binds the dialog_eliminar layout to a circular indeterminate progress bar and a title text.
 * inflate builds the tree and forwards its root to bind. bind requires both IDs to be present
 * before it creates the holder, and throws a NullPointerException naming the first missing ID
 * otherwise.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;
import air.epaper.protec.Orbyt.view.ProgressBarCircularIndeterminate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEliminarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ProgressBarCircularIndeterminate, the app's own progress view, looked up under the ID
   * progressBar.
   */
  @NonNull
  public final ProgressBarCircularIndeterminate progressBar;

  @NonNull
  public final MTextView tvTitulo;

  private DialogEliminarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarCircularIndeterminate progressBar, @NonNull MTextView tvTitulo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEliminarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEliminarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and then parent must not be
    // null. A non-null parent still supplies layout params when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_eliminar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEliminarBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked before tv_titulo. If both are absent, only progressBar appears in the
    // error.
    missingId: {
      id = R.id.progressBar;
      ProgressBarCircularIndeterminate progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new DialogEliminarBinding((LinearLayout) rootView, progressBar, tvTitulo);
    }
    // id still holds the ID whose lookup returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
