/*
 * Holds typed references to the views of the galeria_fotos layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind. bind looks up each child by id, wraps them in a new binding,
 * and throws a NullPointerException naming the first required id it cannot find. Five children
 * must exist. ll_cabecera alone may be absent, so llCabecera is the one field a caller has to
 * null-check.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class GaleriaFotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCerrar;

  /**
   * Callers must null-check this before use, because bind stores whatever the lookup returns
   * without testing it.
   */
  @Nullable
  public final RelativeLayout llCabecera;

  @NonNull
  public final MTextView tvPieFoto;

  @NonNull
  public final ViewPager viewPager;

  private GaleriaFotosBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull ImageView iv,
      @NonNull ImageView ivCerrar, @Nullable RelativeLayout llCabecera,
      @NonNull MTextView tvPieFoto, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.iv = iv;
    this.ivCerrar = ivCerrar;
    this.llCabecera = llCabecera;
    this.tvPieFoto = tvPieFoto;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is left unattached.
   */
  @NonNull
  public static GaleriaFotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   * Inflating with attachToRoot false makes the call return the layout's own root instead of
   * parent, which bind needs. A parent that is given still makes the root's layout params suit
   * that container.
   */
  @NonNull
  public static GaleriaFotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galeria_fotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaleriaFotosBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each required lookup, so after a break it still holds the id that
    // failed. A full pass returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      RelativeLayout llCabecera = ViewBindings.findChildViewById(rootView, R.id.ll_cabecera);

      id = R.id.tv_pie_foto;
      MTextView tvPieFoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPieFoto == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type ends in a
      // ClassCastException after all lookups have passed.
      return new GaleriaFotosBinding((LinearLayout) rootView, circlePageIndicator, iv, ivCerrar,
          llCabecera, tvPieFoto, viewPager);
    }
    // getResourceName expands the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
