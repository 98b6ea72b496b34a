/*
 * Wraps the appwidget_provider_container_doble layout, a LinearLayout root with two numbered
 * slots, each an icon ImageView, an image ImageView and a title TextView. bind looks up six ids in
 * order: icons, then images, then titles. It either returns a binding holding them plus the root
 * as widgetItem, or throws naming the first id it could not find. inflate builds the tree and
 * delegates to bind.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppwidgetProviderContainerDobleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcono1;

  @NonNull
  public final ImageView ivIcono2;

  @NonNull
  public final ImageView ivImagen1;

  @NonNull
  public final ImageView ivImagen2;

  @NonNull
  public final TextView tvTitulo1;

  @NonNull
  public final TextView tvTitulo2;

  /**
   * This is the same LinearLayout as rootView, set in bind without a lookup.
   */
  @NonNull
  public final LinearLayout widgetItem;

  /**
   * Only bind calls this, once all six views are found. ImageView and TextView arguments pair by
   * position, so slot 1 and slot 2 must not be swapped.
   */
  private AppwidgetProviderContainerDobleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcono1, @NonNull ImageView ivIcono2, @NonNull ImageView ivImagen1,
      @NonNull ImageView ivImagen2, @NonNull TextView tvTitulo1, @NonNull TextView tvTitulo2,
      @NonNull LinearLayout widgetItem) {
    this.rootView = rootView;
    this.ivIcono1 = ivIcono1;
    this.ivIcono2 = ivIcono2;
    this.ivImagen1 = ivImagen1;
    this.ivImagen2 = ivImagen2;
    this.tvTitulo1 = tvTitulo1;
    this.tvTitulo2 = tvTitulo2;
    this.widgetItem = widgetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetProviderContainerDobleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetProviderContainerDobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The view is added below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_provider_container_doble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetProviderContainerDobleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivIcono1;
      ImageView ivIcono1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono1 == null) {
        break missingId;
      }

      id = R.id.ivIcono2;
      ImageView ivIcono2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono2 == null) {
        break missingId;
      }

      id = R.id.ivImagen1;
      ImageView ivImagen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen1 == null) {
        break missingId;
      }

      id = R.id.ivImagen2;
      ImageView ivImagen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen2 == null) {
        break missingId;
      }

      id = R.id.tvTitulo1;
      TextView tvTitulo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo1 == null) {
        break missingId;
      }

      id = R.id.tvTitulo2;
      TextView tvTitulo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo2 == null) {
        break missingId;
      }

      // No lookup is made here, so the error path is reached only from the six checks above.
      LinearLayout widgetItem = (LinearLayout) rootView;

      return new AppwidgetProviderContainerDobleBinding((LinearLayout) rootView, ivIcono1, ivIcono2,
          ivImagen1, ivImagen2, tvTitulo1, tvTitulo2, widgetItem);
    }
    // Example: with ivImagen1 missing, both icons are found, id is R.id.ivImagen1 at the break,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
