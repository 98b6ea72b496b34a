/*
 * Binds the expiration_picker_view layout. It pairs a date display (ExpirationView, month and year
 * labels, a separator) with a paged keyboard made of a ViewPager, its UnderlinePageIndicatorPicker
 * and a delete button. inflate builds the tree, and bind looks up the eight child views by id in
 * order, casting the root to LinearLayout. All fields are non-null once a binding exists, and any
 * missing id stops the process with a NullPointerException that names it.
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

import com.codetroopers.betterpickers.expirationpicker.ExpirationView;
import com.codetroopers.betterpickers.widget.ZeroTopPaddingTextView;

public final class ExpirationPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpirationView dateText;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final View divider;

  /**
   * The spelling "Seperator" follows the resource id expiration_seperator used in bind.
   */
  @NonNull
  public final ZeroTopPaddingTextView expirationSeperator;

  /**
   * The indicator is a separate view from keyboardPager; this binding only holds both and does not
   * connect them.
   */
  @NonNull
  public final UnderlinePageIndicatorPicker keyboardIndicator;

  @NonNull
  public final ViewPager keyboardPager;

  @NonNull
  public final ZeroTopPaddingTextView month;

  @NonNull
  public final ZeroTopPaddingTextView yearLabel;

  private ExpirationPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpirationView dateText, @NonNull ImageButton delete, @NonNull View divider,
      @NonNull ZeroTopPaddingTextView expirationSeperator,
      @NonNull UnderlinePageIndicatorPicker keyboardIndicator, @NonNull ViewPager keyboardPager,
      @NonNull ZeroTopPaddingTextView month, @NonNull ZeroTopPaddingTextView yearLabel) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.delete = delete;
    this.divider = divider;
    this.expirationSeperator = expirationSeperator;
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
  public static ExpirationPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirationPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false. Attachment, if
    // requested, is done by addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.expiration_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpirationPickerViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With both date_text and
      // keyboard_pager missing, the message names date_text.
      id = R.id.date_text;
      ExpirationView dateText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.expiration_seperator;
      ZeroTopPaddingTextView expirationSeperator = ViewBindings.findChildViewById(rootView, id);
      if (expirationSeperator == null) {
        break missingId;
      }

      id = R.id.keyboard_indicator;
      // findChildViewById does not check result types; the assignment casts. A view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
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

      return new ExpirationPickerViewBinding((LinearLayout) rootView, dateText, delete, divider,
          expirationSeperator, keyboardIndicator, keyboardPager, month, yearLabel);
    }
    // getResourceName yields package:id/name. For example, the message ends in ":id/year_label"
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
