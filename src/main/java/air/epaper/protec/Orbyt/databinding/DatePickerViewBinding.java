/*
 * Wraps a LinearLayout-rooted layout holding three ZeroTopPaddingTextViews, a DateView, an
 * ImageButton, a divider View, a ViewPager and an UnderlinePageIndicatorPicker, each in a final
 * field. inflate builds the tree and hands it to bind, which resolves the eight ids one after
 * another. bind constructs the object only when none of them is missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id, so a returned binding
 * has every field set.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.betterpickers.widget.UnderlinePageIndicatorPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.betterpickers.datepicker.DateView;
import com.codetroopers.betterpickers.widget.ZeroTopPaddingTextView;

public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field type is checked on assignment in bind, so a view of another class under the same id
   * raises ClassCastException.
   */
  @NonNull
  public final ZeroTopPaddingTextView date;

  @NonNull
  public final DateView dateText;

  @NonNull
  public final ImageButton delete;

  /**
   * This field has the plain View type, so the lookup accepts any widget carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final UnderlinePageIndicatorPicker keyboardIndicator;

  @NonNull
  public final ViewPager keyboardPager;

  @NonNull
  public final ZeroTopPaddingTextView month;

  @NonNull
  public final ZeroTopPaddingTextView yearLabel;

  private DatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZeroTopPaddingTextView date, @NonNull DateView dateText,
      @NonNull ImageButton delete, @NonNull View divider,
      @NonNull UnderlinePageIndicatorPicker keyboardIndicator, @NonNull ViewPager keyboardPager,
      @NonNull ZeroTopPaddingTextView month, @NonNull ZeroTopPaddingTextView yearLabel) {
    this.rootView = rootView;
    this.date = date;
    this.dateText = dateText;
    this.delete = delete;
    this.divider = divider;
    this.keyboardIndicator = keyboardIndicator;
    this.keyboardPager = keyboardPager;
    this.month = month;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Root layout_ attributes are dropped because no parent is passed to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is consulted only for layout params; attaching happens in the branch
    // below.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order: date, date_text, delete, divider, keyboard_indicator,
    // keyboard_pager, month, year_label. For example, if only month and year_label are absent, the
    // message names month.
    missingId: {
      id = R.id.date;
      ZeroTopPaddingTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_text;
      DateView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      id = R.id.keyboard_indicator;
      UnderlinePageIndicatorPicker keyboardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIndicator == null) {
        break missingId;
      }

      id = R.id.keyboard_pager;
      ViewPager keyboardPager = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPager == null) {
        break missingId;
      }

      id = R.id.month;
      ZeroTopPaddingTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year_label;
      ZeroTopPaddingTextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // This is reached after all eight lookups succeed; the root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new DatePickerViewBinding((LinearLayout) rootView, date, dateText, delete, divider,
          keyboardIndicator, keyboardPager, month, yearLabel);
    }
    // getResourceName gives the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
