/*
 * Binds the top_bar layout: a RelativeLayout root holding a RadioGroup and four RadioButtons, each
 * exposed as a final field. inflate builds the tree detached, adds it to a parent if asked, and
 * passes it to bind. bind resolves the five IDs in order and either returns the filled binding or
 * throws for the first ID it cannot find.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four buttons and the group are looked up separately. bind checks only that each exists
   * under the root, not that the buttons sit inside toolbarTop.
   */
  @NonNull
  public final RadioButton radioAnnot;

  @NonNull
  public final RadioButton radioRotate;

  @NonNull
  public final RadioButton radioZoomIn;

  @NonNull
  public final RadioButton radioZoomOut;

  @NonNull
  public final RadioGroup toolbarTop;

  private TopBarBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton radioAnnot,
      @NonNull RadioButton radioRotate, @NonNull RadioButton radioZoomIn,
      @NonNull RadioButton radioZoomOut, @NonNull RadioGroup toolbarTop) {
    this.rootView = rootView;
    this.radioAnnot = radioAnnot;
    this.radioRotate = radioRotate;
    this.radioZoomIn = radioZoomIn;
    this.radioZoomOut = radioZoomOut;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the returned root are not applied, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is radio_annot, radio_rotate, radio_zoomIn, radio_zoomOut, toolbar_top. If both
    // zoom buttons are absent, the error names only radio_zoomIn, the first one checked.
    missingId: {
      id = R.id.radio_annot;
      RadioButton radioAnnot = ViewBindings.findChildViewById(rootView, id);
      if (radioAnnot == null) {
        break missingId;
      }

      id = R.id.radio_rotate;
      RadioButton radioRotate = ViewBindings.findChildViewById(rootView, id);
      if (radioRotate == null) {
        break missingId;
      }

      id = R.id.radio_zoomIn;
      RadioButton radioZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (radioZoomIn == null) {
        break missingId;
      }

      id = R.id.radio_zoomOut;
      RadioButton radioZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (radioZoomOut == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      RadioGroup toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // The cast requires the top_bar root to be a RelativeLayout.
      return new TopBarBinding((RelativeLayout) rootView, radioAnnot, radioRotate, radioZoomIn,
          radioZoomOut, toolbarTop);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
