/*
 * Wraps the appwidget_provider_container layout: a RelativeLayout root with two ImageViews,
 * ivIcono and ivImagen. bind looks them up in that order and either returns a binding or throws
 * naming the first id not found. inflate builds the tree and delegates to bind.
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

public final class AppwidgetProviderContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final ImageView ivImagen;

  /**
   * This is not found by id: bind assigns the root itself, so widgetItem and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout widgetItem;

  private AppwidgetProviderContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcono, @NonNull ImageView ivImagen, @NonNull RelativeLayout widgetItem) {
    this.rootView = rootView;
    this.ivIcono = ivIcono;
    this.ivImagen = ivImagen;
    this.widgetItem = widgetItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetProviderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetProviderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching happens below only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.appwidget_provider_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetProviderContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivIcono;
      ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono == null) {
        break missingId;
      }

      id = R.id.ivImagen;
      ImageView ivImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen == null) {
        break missingId;
      }

      // Reusing the root needs no lookup, so only ivIcono and ivImagen can trigger the
      // missing-view error.
      RelativeLayout widgetItem = (RelativeLayout) rootView;

      return new AppwidgetProviderContainerBinding((RelativeLayout) rootView, ivIcono, ivImagen,
          widgetItem);
    }
    // Example: a layout lacking ivIcono breaks out at the first check, so ivImagen is never
    // searched and the message names ivIcono.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
