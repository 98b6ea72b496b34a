/*
 * Binds the dialog_eliminar_smartphone layout to a circular progress bar and a title, in the same
 * shape as DialogEliminarBinding. The two classes look up the same IDs but are separate types tied
 * to different layouts. Code choosing a layout must use the matching class's inflate. bind throws
 * a NullPointerException naming the first missing ID instead of returning a partly filled holder.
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

public final class DialogEliminarSmartphoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so this layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarCircularIndeterminate progressBar;

  @NonNull
  public final MTextView tvTitulo;

  private DialogEliminarSmartphoneBinding(@NonNull LinearLayout rootView,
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
  public static DialogEliminarSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEliminarSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_eliminar_smartphone, not dialog_eliminar. When attachToParent is true, the
    // root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.dialog_eliminar_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEliminarSmartphoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, progressBar first then tv_titulo. id is set before each search, so a
    // break leaves it naming the first missing view.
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

      // Reached only with both views found. The cast requires the root passed to bind to be a
      // LinearLayout.
      return new DialogEliminarSmartphoneBinding((LinearLayout) rootView, progressBar, tvTitulo);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
