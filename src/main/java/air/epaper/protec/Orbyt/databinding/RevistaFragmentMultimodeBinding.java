/*
 * Binds the revista_fragment_multimode layout. Its LinearLayout root contains eight required
 * LinearLayouts, which are exposed as public fields. Use inflate to create the tree, or bind for a
 * tree that already exists. bind finds every id in the order declared and constructs the object
 * only when all are found; otherwise it throws with the resource name of the first absent id.
 * Because every field has the same type, the lookups cannot catch ids being swapped between views.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RevistaFragmentMultimodeBinding implements ViewBinding {
  /**
   * This root is the view bind was given. It is cast to LinearLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of these eight fields is null once the object exists. Each refers to a view inside the
   * root's subtree.
   */
  @NonNull
  public final LinearLayout llFila1;

  @NonNull
  public final LinearLayout llFila1Elemento1;

  @NonNull
  public final LinearLayout llFila1Elemento2;

  @NonNull
  public final LinearLayout llFila1Elemento3;

  @NonNull
  public final LinearLayout llFila2;

  @NonNull
  public final LinearLayout llFila2Elemento1;

  @NonNull
  public final LinearLayout llFila2Elemento2;

  @NonNull
  public final LinearLayout llFila2Elemento3;

  /**
   * The constructor is private, so the non-null checks in bind are the only way to get an
   * instance.
   */
  private RevistaFragmentMultimodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFila1, @NonNull LinearLayout llFila1Elemento1,
      @NonNull LinearLayout llFila1Elemento2, @NonNull LinearLayout llFila1Elemento3,
      @NonNull LinearLayout llFila2, @NonNull LinearLayout llFila2Elemento1,
      @NonNull LinearLayout llFila2Elemento2, @NonNull LinearLayout llFila2Elemento3) {
    this.rootView = rootView;
    this.llFila1 = llFila1;
    this.llFila1Elemento1 = llFila1Elemento1;
    this.llFila1Elemento2 = llFila1Elemento2;
    this.llFila1Elemento3 = llFila1Elemento3;
    this.llFila2 = llFila2;
    this.llFila2Elemento1 = llFila2Elemento1;
    this.llFila2Elemento2 = llFila2Elemento2;
    this.llFila2Elemento3 = llFila2Elemento3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevistaFragmentMultimodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevistaFragmentMultimodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater match layout parameters to it. Whether
    // to attach is decided below, and a true value there needs a non-null parent.
    View root = inflater.inflate(R.layout.revista_fragment_multimode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevistaFragmentMultimodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches the whole subtree below the root, not just direct children. That means
    // llFila1Elemento1 is found even though llFila1 is checked first. If llFila1Elemento2 and
    // llFila2 were both missing, only llFila1Elemento2 would be reported.
    missingId: {
      id = R.id.llFila1;
      LinearLayout llFila1 = ViewBindings.findChildViewById(rootView, id);
      if (llFila1 == null) {
        break missingId;
      }

      id = R.id.llFila1Elemento1;
      LinearLayout llFila1Elemento1 = ViewBindings.findChildViewById(rootView, id);
      if (llFila1Elemento1 == null) {
        break missingId;
      }

      id = R.id.llFila1Elemento2;
      LinearLayout llFila1Elemento2 = ViewBindings.findChildViewById(rootView, id);
      if (llFila1Elemento2 == null) {
        break missingId;
      }

      id = R.id.llFila1Elemento3;
      LinearLayout llFila1Elemento3 = ViewBindings.findChildViewById(rootView, id);
      if (llFila1Elemento3 == null) {
        break missingId;
      }

      id = R.id.llFila2;
      LinearLayout llFila2 = ViewBindings.findChildViewById(rootView, id);
      if (llFila2 == null) {
        break missingId;
      }

      id = R.id.llFila2Elemento1;
      LinearLayout llFila2Elemento1 = ViewBindings.findChildViewById(rootView, id);
      if (llFila2Elemento1 == null) {
        break missingId;
      }

      id = R.id.llFila2Elemento2;
      LinearLayout llFila2Elemento2 = ViewBindings.findChildViewById(rootView, id);
      if (llFila2Elemento2 == null) {
        break missingId;
      }

      id = R.id.llFila2Elemento3;
      LinearLayout llFila2Elemento3 = ViewBindings.findChildViewById(rootView, id);
      if (llFila2Elemento3 == null) {
        break missingId;
      }

      // The root cast happens after all eight lookups. A root of another type gives
      // ClassCastException, not the missing-view error.
      return new RevistaFragmentMultimodeBinding((LinearLayout) rootView, llFila1, llFila1Elemento1,
          llFila1Elemento2, llFila1Elemento3, llFila2, llFila2Elemento1, llFila2Elemento2,
          llFila2Elemento3);
    }
    // This is reached only through a break, so id is the first identifier that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
