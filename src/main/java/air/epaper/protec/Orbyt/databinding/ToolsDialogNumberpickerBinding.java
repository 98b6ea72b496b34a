/*
 * Gives typed access to a layout whose root is a LinearLayout holding two NumberPickers. Both
 * inflate overloads build the tree and pass it to bind. bind finds the two pickers by id in a
 * fixed order and returns an instance holding the root and both pickers. If either picker is
 * absent, it throws a NullPointerException naming the first one that was not found.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogNumberpickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker toolsDialogNumberpickerDecimal;

  @NonNull
  public final NumberPicker toolsDialogNumberpickerInteger;

  private ToolsDialogNumberpickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker toolsDialogNumberpickerDecimal,
      @NonNull NumberPicker toolsDialogNumberpickerInteger) {
    this.rootView = rootView;
    this.toolsDialogNumberpickerDecimal = toolsDialogNumberpickerDecimal;
    this.toolsDialogNumberpickerInteger = toolsDialogNumberpickerInteger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogNumberpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogNumberpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params.
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tools_dialog_numberpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogNumberpickerBinding bind(@NonNull View rootView) {
    int id;
    // The decimal picker is checked before the integer picker. If both are missing, id still holds
    // the decimal picker's id at the break, so only that one is named in the exception.
    missingId: {
      id = R.id.tools_dialog_numberpicker_decimal;
      NumberPicker toolsDialogNumberpickerDecimal = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogNumberpickerDecimal == null) {
        break missingId;
      }

      id = R.id.tools_dialog_numberpicker_integer;
      NumberPicker toolsDialogNumberpickerInteger = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogNumberpickerInteger == null) {
        break missingId;
      }

      // Built only after both pickers were found. The cast requires the root to be a LinearLayout.
      return new ToolsDialogNumberpickerBinding((LinearLayout) rootView,
          toolsDialogNumberpickerDecimal, toolsDialogNumberpickerInteger);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
