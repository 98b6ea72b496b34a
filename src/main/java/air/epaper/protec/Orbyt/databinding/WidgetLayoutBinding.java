/*
 * Binds widget_layout, whose RelativeLayout root holds nine required children: five ImageViews,
 * two ProgressBars and two TextViews. Both inflate methods end in bind. bind resolves the ids in
 * the same order as the constructor parameters and constructs the binding only when none is
 * missing, so each public field of an instance is non-null. On the first missing id, it throws
 * with that id's resource name.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camel-case forms of the resource ids. For example, bt_widget_next becomes
   * btWidgetNext, so a search of the layout by field name will not find the id.
   */
  @NonNull
  public final ImageView btWidgetNext;

  @NonNull
  public final ImageView btWidgetRefresh;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final ImageView ivImagen;

  @NonNull
  public final ImageView ivLogoWidget;

  /**
   * Bound from the id pbIndeterminate_next. Its pair below comes from pbIndeterminate_refresh.
   */
  @NonNull
  public final ProgressBar pbIndeterminateNext;

  @NonNull
  public final ProgressBar pbIndeterminateRefresh;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Takes its arguments in the same order bind resolves them. Nothing here checks for null.
   */
  private WidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btWidgetNext, @NonNull ImageView btWidgetRefresh,
      @NonNull ImageView ivIcono, @NonNull ImageView ivImagen, @NonNull ImageView ivLogoWidget,
      @NonNull ProgressBar pbIndeterminateNext, @NonNull ProgressBar pbIndeterminateRefresh,
      @NonNull TextView tvDescripcion, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btWidgetNext = btWidgetNext;
    this.btWidgetRefresh = btWidgetRefresh;
    this.ivIcono = ivIcono;
    this.ivImagen = ivImagen;
    this.ivLogoWidget = ivLogoWidget;
    this.pbIndeterminateNext = pbIndeterminateNext;
    this.pbIndeterminateRefresh = pbIndeterminateRefresh;
    this.tvDescripcion = tvDescripcion;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Returns the RelativeLayout that bind cast, which is the parent hierarchy of all nine fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added only if attachToParent is
   * true. A true flag with a null parent makes addView throw.
   */
  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException after
   * all nine lookups succeed.
   */
  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // Each required lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming exactly the view that
      // failed.
      id = R.id.bt_widget_next;
      ImageView btWidgetNext = ViewBindings.findChildViewById(rootView, id);
      if (btWidgetNext == null) {
        break missingId;
      }

      id = R.id.bt_widget_refresh;
      ImageView btWidgetRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btWidgetRefresh == null) {
        break missingId;
      }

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

      id = R.id.ivLogoWidget;
      ImageView ivLogoWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWidget == null) {
        break missingId;
      }

      id = R.id.pbIndeterminate_next;
      ProgressBar pbIndeterminateNext = ViewBindings.findChildViewById(rootView, id);
      if (pbIndeterminateNext == null) {
        break missingId;
      }

      id = R.id.pbIndeterminate_refresh;
      ProgressBar pbIndeterminateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pbIndeterminateRefresh == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new WidgetLayoutBinding((RelativeLayout) rootView, btWidgetNext, btWidgetRefresh,
          ivIcono, ivImagen, ivLogoWidget, pbIndeterminateNext, pbIndeterminateRefresh,
          tvDescripcion, tvTitulo);
    }
    // For example, if the first eight views exist but tvTitulo does not, id is R.id.tvTitulo. The
    // message then ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
