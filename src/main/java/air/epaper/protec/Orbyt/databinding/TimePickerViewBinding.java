/*
 * Binds the R.layout.time_picker_view layout: a TimerView, digit text views for the hour and
 * minute tens and ones, an hours separator, the ampm label, a delete ImageButton, a divider and
 * four key rows. bind looks up each id under the root. For rows first, second and third it passes
 * the found row view on to ThreeKeysViewBinding, and for the fourth to
 * ThreeKeysViewLeftrightBinding. The result exposes those nested bindings, so a key is reached as,
 * for example, first.keyLeft. Both inflate overloads end in bind.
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

import com.codetroopers.betterpickers.timepicker.TimerView;
import com.codetroopers.betterpickers.widget.ZeroTopPaddingTextView;

public final class TimePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZeroTopPaddingTextView ampmLabel;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final View divider;

  /**
   * A nested binding, not a view: the row's root and its three keys are reached through it. first,
   * second and third share the ThreeKeysViewBinding type.
   */
  @NonNull
  public final ThreeKeysViewBinding first;

  /**
   * Typed differently from the other rows because its row view is bound by
   * ThreeKeysViewLeftrightBinding.
   */
  @NonNull
  public final ThreeKeysViewLeftrightBinding fourth;

  @NonNull
  public final ZeroTopPaddingTextView hoursOnes;

  /**
   * Spelled as it is to match the hours_seperator id it is bound from.
   */
  @NonNull
  public final ZeroTopPaddingTextView hoursSeperator;

  @NonNull
  public final ZeroTopPaddingTextView hoursTens;

  @NonNull
  public final ZeroTopPaddingTextView minutesOnes;

  @NonNull
  public final ZeroTopPaddingTextView minutesTens;

  @NonNull
  public final ThreeKeysViewBinding second;

  @NonNull
  public final ThreeKeysViewBinding third;

  @NonNull
  public final TimerView timerTimeText;

  private TimePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZeroTopPaddingTextView ampmLabel, @NonNull ImageButton delete,
      @NonNull View divider, @NonNull ThreeKeysViewBinding first,
      @NonNull ThreeKeysViewLeftrightBinding fourth, @NonNull ZeroTopPaddingTextView hoursOnes,
      @NonNull ZeroTopPaddingTextView hoursSeperator, @NonNull ZeroTopPaddingTextView hoursTens,
      @NonNull ZeroTopPaddingTextView minutesOnes, @NonNull ZeroTopPaddingTextView minutesTens,
      @NonNull ThreeKeysViewBinding second, @NonNull ThreeKeysViewBinding third,
      @NonNull TimerView timerTimeText) {
    this.rootView = rootView;
    this.ampmLabel = ampmLabel;
    this.delete = delete;
    this.divider = divider;
    this.first = first;
    this.fourth = fourth;
    this.hoursOnes = hoursOnes;
    this.hoursSeperator = hoursSeperator;
    this.hoursTens = hoursTens;
    this.minutesOnes = minutesOnes;
    this.minutesTens = minutesTens;
    this.second = second;
    this.third = third;
    this.timerTimeText = timerTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for its layout params. Attaching happens below when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ampm_label;
      ZeroTopPaddingTextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabel == null) {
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

      id = R.id.first;
      // Found as a plain View because the row is handed to its own binding rather than stored
      // directly.
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The nested bind looks up key_left, key_middle and key_right only under this row, so the
      // same ids in the other rows don't clash. A missing key throws from there, naming the key's
      // id rather than first.
      ThreeKeysViewBinding binding_first = ThreeKeysViewBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      // The fourth row must satisfy ThreeKeysViewLeftrightBinding, which also requires a
      // LinearLayout root and the three key ids.
      ThreeKeysViewLeftrightBinding binding_fourth = ThreeKeysViewLeftrightBinding.bind(fourth);

      id = R.id.hours_ones;
      ZeroTopPaddingTextView hoursOnes = ViewBindings.findChildViewById(rootView, id);
      if (hoursOnes == null) {
        break missingId;
      }

      id = R.id.hours_seperator;
      ZeroTopPaddingTextView hoursSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hoursSeperator == null) {
        break missingId;
      }

      id = R.id.hours_tens;
      ZeroTopPaddingTextView hoursTens = ViewBindings.findChildViewById(rootView, id);
      if (hoursTens == null) {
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

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      // A row missing a key fails here with the nested binding's message, even though later ids
      // such as timer_time_text have not been checked yet.
      ThreeKeysViewBinding binding_second = ThreeKeysViewBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ThreeKeysViewBinding binding_third = ThreeKeysViewBinding.bind(third);

      id = R.id.timer_time_text;
      TimerView timerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (timerTimeText == null) {
        break missingId;
      }

      // Reached only after all thirteen top-level ids and the four nested rows have bound. The
      // root must be a LinearLayout for the cast to succeed.
      return new TimePickerViewBinding((LinearLayout) rootView, ampmLabel, delete, divider,
          binding_first, binding_fourth, hoursOnes, hoursSeperator, hoursTens, minutesOnes,
          minutesTens, binding_second, binding_third, timerTimeText);
    }
    // Only top-level misses reach this line; misses inside a row throw from the nested bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
