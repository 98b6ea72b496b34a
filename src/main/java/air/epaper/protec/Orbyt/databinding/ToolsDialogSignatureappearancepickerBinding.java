/*
 * Gives typed access to a signature appearance picker layout whose root is a RelativeLayout. The
 * layout holds two TextViews, two Buttons and two nested RelativeLayouts, each exposed as a final
 * field. Both inflate overloads create the view tree and hand it to bind. bind resolves the six
 * views one by one in a fixed order and builds an instance only if every lookup succeeds.
 * Otherwise it throws a NullPointerException carrying the resource name of the first view it could
 * not find.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogSignatureappearancepickerBinding implements ViewBinding {

  /**
   * Private and reachable only through getRoot. The six public fields below are views found under
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolsDialogSignatureappearancePickerHeaderinfo;

  @NonNull
  public final RelativeLayout toolsDialogSignatureappearancepickerBtnContainer;

  @NonNull
  public final Button toolsDialogSignatureappearancepickerBtnErase;

  @NonNull
  public final Button toolsDialogSignatureappearancepickerBtnPick;

  @NonNull
  public final RelativeLayout toolsDialogSignatureappearancepickerDrawcontainer;

  @NonNull
  public final TextView toolsDialogSignatureappearancepickerFooterinfo;

  private ToolsDialogSignatureappearancepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolsDialogSignatureappearancePickerHeaderinfo,
      @NonNull RelativeLayout toolsDialogSignatureappearancepickerBtnContainer,
      @NonNull Button toolsDialogSignatureappearancepickerBtnErase,
      @NonNull Button toolsDialogSignatureappearancepickerBtnPick,
      @NonNull RelativeLayout toolsDialogSignatureappearancepickerDrawcontainer,
      @NonNull TextView toolsDialogSignatureappearancepickerFooterinfo) {
    this.rootView = rootView;
    this.toolsDialogSignatureappearancePickerHeaderinfo = toolsDialogSignatureappearancePickerHeaderinfo;
    this.toolsDialogSignatureappearancepickerBtnContainer = toolsDialogSignatureappearancepickerBtnContainer;
    this.toolsDialogSignatureappearancepickerBtnErase = toolsDialogSignatureappearancepickerBtnErase;
    this.toolsDialogSignatureappearancepickerBtnPick = toolsDialogSignatureappearancepickerBtnPick;
    this.toolsDialogSignatureappearancepickerDrawcontainer = toolsDialogSignatureappearancepickerDrawcontainer;
    this.toolsDialogSignatureappearancepickerFooterinfo = toolsDialogSignatureappearancepickerFooterinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogSignatureappearancepickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, returning a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogSignatureappearancepickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends its layout params to the root. The
    // addView below performs any attach and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.tools_dialog_signatureappearancepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogSignatureappearancepickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id and then looks the view up. The first null result breaks out of this
    // block, skipping any remaining lookups, and leaves id set to the view that was missing. For
    // example, if the header text and the button container are found but the erase button is not,
    // id equals R.id.tools_dialog_signatureappearancepicker_btn_erase at the break. The pick
    // button, draw container and footer text are never searched in that case.
    missingId: {
      id = R.id.tools_dialog_signatureappearance_picker_headerinfo;
      TextView toolsDialogSignatureappearancePickerHeaderinfo = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureappearancePickerHeaderinfo == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureappearancepicker_btn_container;
      RelativeLayout toolsDialogSignatureappearancepickerBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureappearancepickerBtnContainer == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureappearancepicker_btn_erase;
      Button toolsDialogSignatureappearancepickerBtnErase = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureappearancepickerBtnErase == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureappearancepicker_btn_pick;
      Button toolsDialogSignatureappearancepickerBtnPick = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureappearancepickerBtnPick == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureappearancepicker_drawcontainer;
      RelativeLayout toolsDialogSignatureappearancepickerDrawcontainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureappearancepickerDrawcontainer == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureappearancepicker_footerinfo;
      TextView toolsDialogSignatureappearancepickerFooterinfo = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureappearancepickerFooterinfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast needs the layout's root to be a
      // RelativeLayout, and any other root type throws ClassCastException.
      return new ToolsDialogSignatureappearancepickerBinding((RelativeLayout) rootView,
          toolsDialogSignatureappearancePickerHeaderinfo,
          toolsDialogSignatureappearancepickerBtnContainer,
          toolsDialogSignatureappearancepickerBtnErase, toolsDialogSignatureappearancepickerBtnPick,
          toolsDialogSignatureappearancepickerDrawcontainer,
          toolsDialogSignatureappearancepickerFooterinfo);
    }
    // Runs only after a break from the block above. getResourceName converts the numeric id held
    // in id into a resource name, so the exception message tells which required view the inflated
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
