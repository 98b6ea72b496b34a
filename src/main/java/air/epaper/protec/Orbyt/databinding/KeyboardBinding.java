/*
 * Binds the keyboard layout, rooted at a LinearLayout, to four nested ThreeKeysViewBinding
 * instances, one per child with the ids first, second, third and fourth. bind finds each child
 * view and hands it to ThreeKeysViewBinding.bind, so callers reach the views inside each group
 * through two levels of fields. Lookups run in the order first, fourth, second, third, which is
 * also the constructor's parameter order.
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

public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThreeKeysViewBinding first;

  @NonNull
  public final ThreeKeysViewBinding fourth;

  @NonNull
  public final ThreeKeysViewBinding second;

  @NonNull
  public final ThreeKeysViewBinding third;

  /**
   * Parameters follow first, fourth, second, third rather than numeric order. The call in bind
   * passes them the same way, so reordering one side without the other swaps the fields.
   */
  private KeyboardBinding(@NonNull LinearLayout rootView, @NonNull ThreeKeysViewBinding first,
      @NonNull ThreeKeysViewBinding fourth, @NonNull ThreeKeysViewBinding second,
      @NonNull ThreeKeysViewBinding third) {
    this.rootView = rootView;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from there and propagates unchanged; the
      // missing-view handling below covers only these four outer ids.
      ThreeKeysViewBinding binding_first = ThreeKeysViewBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_fourth = ThreeKeysViewBinding.bind(fourth);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_second = ThreeKeysViewBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_third = ThreeKeysViewBinding.bind(third);

      return new KeyboardBinding((LinearLayout) rootView, binding_first, binding_fourth,
          binding_second, binding_third);
    }
    // If fourth is absent the message names R.id.fourth even when second and third are absent too,
    // because they are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
