/*
 * Wraps the appwidget_provider_container_cuadruple layout: a RelativeLayout root holding four
 * numbered slots, each made of an icon ImageView, an image ImageView and a title TextView. bind
 * searches twelve ids in a fixed order: all icons first, then all images, then all titles. It
 * returns a binding only when every one is found; otherwise it throws naming the first missing id
 * in that order. The root is also exposed as widgetItem. inflate builds the tree and delegates to
 * bind.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppwidgetProviderContainerCuadrupleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Slot numbers 1 to 4 run in parallel across ivIcono, ivImagen and tvTitulo. The constructor
   * takes them by position, so two swapped ImageView arguments would still compile but bind the
   * wrong views.
   */
  @NonNull
  public final ImageView ivIcono1;

  @NonNull
  public final ImageView ivIcono2;

  @NonNull
  public final ImageView ivIcono3;

  @NonNull
  public final ImageView ivIcono4;

  @NonNull
  public final ImageView ivImagen1;

  @NonNull
  public final ImageView ivImagen2;

  @NonNull
  public final ImageView ivImagen3;

  @NonNull
  public final ImageView ivImagen4;

  @NonNull
  public final TextView tvTitulo1;

  @NonNull
  public final TextView tvTitulo2;

  @NonNull
  public final TextView tvTitulo3;

  @NonNull
  public final TextView tvTitulo4;

  /**
   * This is the same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout widgetItem;

  private AppwidgetProviderContainerCuadrupleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcono1, @NonNull ImageView ivIcono2, @NonNull ImageView ivIcono3,
      @NonNull ImageView ivIcono4, @NonNull ImageView ivImagen1, @NonNull ImageView ivImagen2,
      @NonNull ImageView ivImagen3, @NonNull ImageView ivImagen4, @NonNull TextView tvTitulo1,
      @NonNull TextView tvTitulo2, @NonNull TextView tvTitulo3, @NonNull TextView tvTitulo4,
      @NonNull RelativeLayout widgetItem) {
    this.rootView = rootView;
    this.ivIcono1 = ivIcono1;
    this.ivIcono2 = ivIcono2;
    this.ivIcono3 = ivIcono3;
    this.ivIcono4 = ivIcono4;
    this.ivImagen1 = ivImagen1;
    this.ivImagen2 = ivImagen2;
    this.ivImagen3 = ivImagen3;
    this.ivImagen4 = ivImagen4;
    this.tvTitulo1 = tvTitulo1;
    this.tvTitulo2 = tvTitulo2;
    this.tvTitulo3 = tvTitulo3;
    this.tvTitulo4 = tvTitulo4;
    this.widgetItem = widgetItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was built from; widgetItem refers to it too.
    return rootView;
  }

  @NonNull
  public static AppwidgetProviderContainerCuadrupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetProviderContainerCuadrupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_provider_container_cuadruple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetProviderContainerCuadrupleBinding bind(@NonNull View rootView) {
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

      id = R.id.ivIcono3;
      ImageView ivIcono3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono3 == null) {
        break missingId;
      }

      id = R.id.ivIcono4;
      ImageView ivIcono4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono4 == null) {
        break missingId;
      }

      // This is reached only when all four icons exist; a layout lacking ivIcono3 never gets this
      // far.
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

      id = R.id.ivImagen3;
      ImageView ivImagen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen3 == null) {
        break missingId;
      }

      id = R.id.ivImagen4;
      ImageView ivImagen4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImagen4 == null) {
        break missingId;
      }

      // If a view found under this id is not a TextView, the assignment throws ClassCastException
      // instead of reaching the missing-view error.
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

      id = R.id.tvTitulo3;
      TextView tvTitulo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo3 == null) {
        break missingId;
      }

      id = R.id.tvTitulo4;
      TextView tvTitulo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo4 == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot trigger the error below.
      RelativeLayout widgetItem = (RelativeLayout) rootView;

      return new AppwidgetProviderContainerCuadrupleBinding((RelativeLayout) rootView, ivIcono1,
          ivIcono2, ivIcono3, ivIcono4, ivImagen1, ivImagen2, ivImagen3, ivImagen4, tvTitulo1,
          tvTitulo2, tvTitulo3, tvTitulo4, widgetItem);
    }
    // Example: with ivImagen2 and tvTitulo1 both absent, the search stops at ivImagen2, so only
    // that name is reported; once ivImagen2 is present, the next bind reports tvTitulo1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
