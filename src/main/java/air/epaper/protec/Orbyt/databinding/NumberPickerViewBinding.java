/*
 * Gives typed, non-null access to the views of the number_picker_view layout. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind looks up fifteen
 * child views by ID, wraps the four key-row children in their own binding objects, and only then
 * calls the private constructor. If any lookup fails, bind stops at that view and throws, so a
 * returned instance always holds every field. Instances keep no other state; the fields are final
 * references into the one inflated tree.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.betterpickers.widget.AutoScrollHorizontalScrollView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codetroopers.betterpickers.numberpicker.NumberPickerErrorTextView;
import com.codetroopers.betterpickers.numberpicker.NumberView;
import com.codetroopers.betterpickers.widget.ZeroTopPaddingTextView;

public final class NumberPickerViewBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; bind casts it to RelativeLayout, so the layout's top element
   * must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZeroTopPaddingTextView decimal;

  @NonNull
  public final ZeroTopPaddingTextView decimalSeparator;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final View divider;

  @NonNull
  public final NumberPickerErrorTextView error;

  /**
   * Wraps the included row found under the ID first; second and third use the same binding type,
   * while fourth uses the left-right variant.
   */
  @NonNull
  public final ThreeKeysViewBinding first;

  @NonNull
  public final ThreeKeysViewLeftrightBinding fourth;

  @NonNull
  public final AutoScrollHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ZeroTopPaddingTextView label;

  @NonNull
  public final ZeroTopPaddingTextView minusLabel;

  @NonNull
  public final ZeroTopPaddingTextView number;

  @NonNull
  public final NumberView numberText;

  @NonNull
  public final LinearLayout numberViewContainer;

  @NonNull
  public final ThreeKeysViewBinding second;

  @NonNull
  public final ThreeKeysViewBinding third;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private NumberPickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ZeroTopPaddingTextView decimal, @NonNull ZeroTopPaddingTextView decimalSeparator,
      @NonNull ImageButton delete, @NonNull View divider, @NonNull NumberPickerErrorTextView error,
      @NonNull ThreeKeysViewBinding first, @NonNull ThreeKeysViewLeftrightBinding fourth,
      @NonNull AutoScrollHorizontalScrollView horizontalScrollView,
      @NonNull ZeroTopPaddingTextView label, @NonNull ZeroTopPaddingTextView minusLabel,
      @NonNull ZeroTopPaddingTextView number, @NonNull NumberView numberText,
      @NonNull LinearLayout numberViewContainer, @NonNull ThreeKeysViewBinding second,
      @NonNull ThreeKeysViewBinding third) {
    this.rootView = rootView;
    this.decimal = decimal;
    this.decimalSeparator = decimalSeparator;
    this.delete = delete;
    this.divider = divider;
    this.error = error;
    this.first = first;
    this.fourth = fourth;
    this.horizontalScrollView = horizontalScrollView;
    this.label = label;
    this.minusLabel = minusLabel;
    this.number = number;
    this.numberText = numberText;
    this.numberViewContainer = numberViewContainer;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters. Attachment is
    // always false here and is done separately below, so the returned root is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.number_picker_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a failed lookup it names the first
    // missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; control cannot fall
    // off the block's end, because its last statement returns.
    missingId: {
      id = R.id.decimal;
      ZeroTopPaddingTextView decimal = ViewBindings.findChildViewById(rootView, id);
      if (decimal == null) {
        break missingId;
      }

      id = R.id.decimal_separator;
      ZeroTopPaddingTextView decimalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (decimalSeparator == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error;
      NumberPickerErrorTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.first;
      // Included layouts are found as plain Views and then passed to their own binding's bind,
      // which builds the nested binding from them.
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_first = ThreeKeysViewBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      ThreeKeysViewLeftrightBinding binding_fourth = ThreeKeysViewLeftrightBinding.bind(fourth);

      id = R.id.horizontal_scroll_view;
      AutoScrollHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.label;
      ZeroTopPaddingTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.minus_label;
      ZeroTopPaddingTextView minusLabel = ViewBindings.findChildViewById(rootView, id);
      if (minusLabel == null) {
        break missingId;
      }

      id = R.id.number;
      ZeroTopPaddingTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_text;
      NumberView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.number_view_container;
      LinearLayout numberViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberViewContainer == null) {
        break missingId;
      }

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

      // Reached only when all fifteen lookups returned non-null; the cast requires the root to be
      // a RelativeLayout.
      return new NumberPickerViewBinding((RelativeLayout) rootView, decimal, decimalSeparator,
          delete, divider, error, binding_first, binding_fourth, horizontalScrollView, label,
          minusLabel, number, numberText, numberViewContainer, binding_second, binding_third);
    }
    // For example, if decimal_separator is absent, id still holds R.id.decimal_separator, and the
    // message ends with that ID's full resource name of the form package:id/decimal_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
