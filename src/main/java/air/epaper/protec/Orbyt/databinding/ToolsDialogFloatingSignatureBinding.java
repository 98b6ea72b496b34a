/*
 * Gives typed access to a signature dialog layout whose root is a RelativeLayout. The layout holds
 * three Buttons, a CheckBox and two nested RelativeLayouts, and each of these is exposed as a
 * final field. Both inflate overloads create the tree and pass it to bind. bind resolves all six
 * children in a fixed order and builds an instance only when every one is found. On the first miss
 * it stops and throws a NullPointerException carrying that view's resource name.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogFloatingSignatureBinding implements ViewBinding {

  /**
   * Held privately and exposed through getRoot. The six child fields below all live somewhere in
   * the tree under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button toolsDialogFloatingSigButtonAdd;

  @NonNull
  public final Button toolsDialogFloatingSigButtonCancel;

  @NonNull
  public final Button toolsDialogFloatingSigButtonClear;

  @NonNull
  public final CheckBox toolsDialogFloatingSigCheckboxDefault;

  @NonNull
  public final RelativeLayout toolsDialogFloatingSigControlsView;

  @NonNull
  public final RelativeLayout toolsDialogFloatingSigSignatureView;

  private ToolsDialogFloatingSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button toolsDialogFloatingSigButtonAdd,
      @NonNull Button toolsDialogFloatingSigButtonCancel,
      @NonNull Button toolsDialogFloatingSigButtonClear,
      @NonNull CheckBox toolsDialogFloatingSigCheckboxDefault,
      @NonNull RelativeLayout toolsDialogFloatingSigControlsView,
      @NonNull RelativeLayout toolsDialogFloatingSigSignatureView) {
    this.rootView = rootView;
    this.toolsDialogFloatingSigButtonAdd = toolsDialogFloatingSigButtonAdd;
    this.toolsDialogFloatingSigButtonCancel = toolsDialogFloatingSigButtonCancel;
    this.toolsDialogFloatingSigButtonClear = toolsDialogFloatingSigButtonClear;
    this.toolsDialogFloatingSigCheckboxDefault = toolsDialogFloatingSigCheckboxDefault;
    this.toolsDialogFloatingSigControlsView = toolsDialogFloatingSigControlsView;
    this.toolsDialogFloatingSigSignatureView = toolsDialogFloatingSigSignatureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogFloatingSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogFloatingSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false while still passing the parent, so the root gets that
    // parent's layout params. The optional attach is then done by hand with addView, which fails
    // with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tools_dialog_floating_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogFloatingSignatureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the first null result breaks out of this block. For
    // example, if the add button is found but the cancel button is not, id holds
    // R.id.tools_dialog_floating_sig_button_cancel at the break. The clear button, checkbox and
    // both layouts are then never searched, and the message names the cancel button's id.
    missingId: {
      id = R.id.tools_dialog_floating_sig_button_add;
      Button toolsDialogFloatingSigButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFloatingSigButtonAdd == null) {
        break missingId;
      }

      id = R.id.tools_dialog_floating_sig_button_cancel;
      Button toolsDialogFloatingSigButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFloatingSigButtonCancel == null) {
        break missingId;
      }

      id = R.id.tools_dialog_floating_sig_button_clear;
      Button toolsDialogFloatingSigButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFloatingSigButtonClear == null) {
        break missingId;
      }

      id = R.id.tools_dialog_floating_sig_checkbox_default;
      CheckBox toolsDialogFloatingSigCheckboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFloatingSigCheckboxDefault == null) {
        break missingId;
      }

      id = R.id.tools_dialog_floating_sig_controls_view;
      RelativeLayout toolsDialogFloatingSigControlsView = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFloatingSigControlsView == null) {
        break missingId;
      }

      id = R.id.tools_dialog_floating_sig_signature_view;
      RelativeLayout toolsDialogFloatingSigSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFloatingSigSignatureView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast needs rootView to be a
      // RelativeLayout; any other root type makes it throw ClassCastException.
      return new ToolsDialogFloatingSignatureBinding((RelativeLayout) rootView,
          toolsDialogFloatingSigButtonAdd, toolsDialogFloatingSigButtonCancel,
          toolsDialogFloatingSigButtonClear, toolsDialogFloatingSigCheckboxDefault,
          toolsDialogFloatingSigControlsView, toolsDialogFloatingSigSignatureView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
