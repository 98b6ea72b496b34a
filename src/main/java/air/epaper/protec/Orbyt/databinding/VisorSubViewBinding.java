/*
 * Binds the visor_sub_view layout, whose root is a RelativeLayout, in the same way. bind looks up
 * six required children and one optional ImageView, ivSave. Only a missing required view raises an
 * error. The ivSave field is null whenever the inflated layout lacks that id. lvSeccionesSubview
 * and slidingSubview are typed as plain View, so any view class carrying those ids satisfies the
 * lookup.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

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

public final class VisorSubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout handleEdge;

  @NonNull
  public final ImageView ivFlecha;

  /**
   * Callers must null-check this field. bind stores whatever the lookup returned and never treats
   * its absence as an error.
   */
  @Nullable
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llGuardarPagina;

  /**
   * Typed as plain View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View lvSeccionesSubview;

  @NonNull
  public final View slidingSubview;

  private VisorSubViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout handleEdge, @NonNull ImageView ivFlecha, @Nullable ImageView ivSave,
      @NonNull LinearLayout llGuardarPagina, @NonNull View lvSeccionesSubview,
      @NonNull View slidingSubview) {
    this.rootView = rootView;
    this.content = content;
    this.handleEdge = handleEdge;
    this.ivFlecha = ivFlecha;
    this.ivSave = ivSave;
    this.llGuardarPagina = llGuardarPagina;
    this.lvSeccionesSubview = lvSeccionesSubview;
    this.slidingSubview = slidingSubview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisorSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout from R.layout.visor_sub_view. When attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static VisorSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visor_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast throws ClassCastException once the required
   * lookups pass.
   */
  @NonNull
  public static VisorSubViewBinding bind(@NonNull View rootView) {
    // Each required lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.handleEdge;
      LinearLayout handleEdge = ViewBindings.findChildViewById(rootView, id);
      if (handleEdge == null) {
        break missingId;
      }

      id = R.id.ivFlecha;
      ImageView ivFlecha = ViewBindings.findChildViewById(rootView, id);
      if (ivFlecha == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      ImageView ivSave = ViewBindings.findChildViewById(rootView, R.id.ivSave);

      // The optional lookup above leaves id at R.id.ivFlecha. This assignment must come before the
      // check so that a failure names llGuardarPagina rather than the previous view.
      id = R.id.llGuardarPagina;
      LinearLayout llGuardarPagina = ViewBindings.findChildViewById(rootView, id);
      if (llGuardarPagina == null) {
        break missingId;
      }

      id = R.id.lvSecciones_subview;
      View lvSeccionesSubview = ViewBindings.findChildViewById(rootView, id);
      if (lvSeccionesSubview == null) {
        break missingId;
      }

      id = R.id.slidingSubview;
      View slidingSubview = ViewBindings.findChildViewById(rootView, id);
      if (slidingSubview == null) {
        break missingId;
      }

      // ivSave may be null here. Every other argument has passed its null check.
      return new VisorSubViewBinding((RelativeLayout) rootView, content, handleEdge, ivFlecha,
          ivSave, llGuardarPagina, lvSeccionesSubview, slidingSubview);
    }
    // For example, a layout missing slidingSubview fails on the last check, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
