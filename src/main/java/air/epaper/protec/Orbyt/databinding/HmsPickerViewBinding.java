/*
 * Holds typed references to the views of the hms_picker_view layout, rooted at a LinearLayout.
 * bind looks up eleven views directly by id, plus four rows: first, second, third and fourth. Each
 * row view it finds is passed on to ThreeKeysViewBinding.bind, so callers get nested bindings
 * instead of raw views. If any lookup at this level finds nothing, bind throws a
 * NullPointerException naming that id. Checks run in field-name order, not row order: with second
 * and third both absent, the message names second. Both inflate overloads funnel into bind.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codetroopers.betterpickers.hmspicker.HmsView;
import com.codetroopers.betterpickers.widget.ZeroTopPaddingTextView;

public final class HmsPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final View divider;

  /**
   * Wraps the view found under R.id.first. Its child views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ThreeKeysViewBinding first;

  @NonNull
  public final ThreeKeysViewBinding fourth;

  @NonNull
  public final HmsView hmsText;

  /**
   * The text views are split by unit. Hours have only a ones field, while minutes and seconds each
   * have tens and ones plus a label.
   */
  @NonNull
  public final ZeroTopPaddingTextView hoursLabel;

  @NonNull
  public final ZeroTopPaddingTextView hoursOnes;

  @NonNull
  public final ZeroTopPaddingTextView minutesLabel;

  @NonNull
  public final ZeroTopPaddingTextView minutesOnes;

  @NonNull
  public final ZeroTopPaddingTextView minutesTens;

  @NonNull
  public final ThreeKeysViewBinding second;

  @NonNull
  public final ZeroTopPaddingTextView secondsLabel;

  @NonNull
  public final ZeroTopPaddingTextView secondsOnes;

  @NonNull
  public final ZeroTopPaddingTextView secondsTens;

  @NonNull
  public final ThreeKeysViewBinding third;

  private HmsPickerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton delete,
      @NonNull View divider, @NonNull ThreeKeysViewBinding first,
      @NonNull ThreeKeysViewBinding fourth, @NonNull HmsView hmsText,
      @NonNull ZeroTopPaddingTextView hoursLabel, @NonNull ZeroTopPaddingTextView hoursOnes,
      @NonNull ZeroTopPaddingTextView minutesLabel, @NonNull ZeroTopPaddingTextView minutesOnes,
      @NonNull ZeroTopPaddingTextView minutesTens, @NonNull ThreeKeysViewBinding second,
      @NonNull ZeroTopPaddingTextView secondsLabel, @NonNull ZeroTopPaddingTextView secondsOnes,
      @NonNull ZeroTopPaddingTextView secondsTens, @NonNull ThreeKeysViewBinding third) {
    this.rootView = rootView;
    this.delete = delete;
    this.divider = divider;
    this.first = first;
    this.fourth = fourth;
    this.hmsText = hmsText;
    this.hoursLabel = hoursLabel;
    this.hoursOnes = hoursOnes;
    this.minutesLabel = minutesLabel;
    this.minutesOnes = minutesOnes;
    this.minutesTens = minutesTens;
    this.second = second;
    this.secondsLabel = secondsLabel;
    this.secondsOnes = secondsOnes;
    this.secondsTens = secondsTens;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmsPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmsPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Inflating with false keeps the returned view
    // the layout root that bind expects, and a given parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.hms_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmsPickerViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before every direct lookup, so a break carries the failed id to the throw after
    // the block.
    missingId: {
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

      // Each row is first looked up as a plain View. Only a non-null result reaches
      // ThreeKeysViewBinding.bind, so a missing row is reported here with R.id.first and never
      // handed to the nested bind.
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // Runs before fourth is looked up, so anything ThreeKeysViewBinding.bind throws here stops
      // binding before later views are checked.
      ThreeKeysViewBinding binding_first = ThreeKeysViewBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_fourth = ThreeKeysViewBinding.bind(fourth);

      id = R.id.hms_text;
      HmsView hmsText = ViewBindings.findChildViewById(rootView, id);
      if (hmsText == null) {
        break missingId;
      }

      id = R.id.hours_label;
      ZeroTopPaddingTextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.hours_ones;
      ZeroTopPaddingTextView hoursOnes = ViewBindings.findChildViewById(rootView, id);
      if (hoursOnes == null) {
        break missingId;
      }

      id = R.id.minutes_label;
      ZeroTopPaddingTextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.minutes_ones;
      ZeroTopPaddingTextView minutesOnes = ViewBindings.findChildViewById(rootView, id);
      if (minutesOnes == null) {
        break missingId;
      }

      id = R.id.minutes_tens;
      ZeroTopPaddingTextView minutesTens = ViewBindings.findChildViewById(rootView, id);
      if (minutesTens == null) {
        break missingId;
      }

      // second is checked between minutes_tens and seconds_label, following name order rather than
      // the order of the rows.
      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_second = ThreeKeysViewBinding.bind(second);

      id = R.id.seconds_label;
      ZeroTopPaddingTextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.seconds_ones;
      ZeroTopPaddingTextView secondsOnes = ViewBindings.findChildViewById(rootView, id);
      if (secondsOnes == null) {
        break missingId;
      }

      id = R.id.seconds_tens;
      ZeroTopPaddingTextView secondsTens = ViewBindings.findChildViewById(rootView, id);
      if (secondsTens == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_third = ThreeKeysViewBinding.bind(third);

      // The constructor receives the four nested bindings, not the raw row views. The root must be
      // a LinearLayout for the cast.
      return new HmsPickerViewBinding((LinearLayout) rootView, delete, divider, binding_first,
          binding_fourth, hmsText, hoursLabel, hoursOnes, minutesLabel, minutesOnes, minutesTens,
          binding_second, secondsLabel, secondsOnes, secondsTens, binding_third);
    }
    // Only reached by a break. getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
