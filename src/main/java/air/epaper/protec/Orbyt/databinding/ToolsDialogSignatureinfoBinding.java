/*
 * Binds the views of the tools_dialog_signatureinfo layout to typed fields, so callers read them
 * without their own lookups. Both inflate overloads pass the new tree to bind. bind looks up each
 * child ID in a fixed order, and it either builds the binding with every view found or throws,
 * naming the first ID that is absent. An instance cannot change after construction; it holds eight
 * children plus the RelativeLayout root that getRoot returns.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogSignatureinfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose root has another
   * type fails with ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toolsDialogSignatureinfoInfotext;

  @NonNull
  public final TextView toolsDialogSignatureinfoLabelLocation;

  @NonNull
  public final TextView toolsDialogSignatureinfoLabelName;

  @NonNull
  public final TextView toolsDialogSignatureinfoLabelReason;

  /**
   * Nested RelativeLayout, a separate view from rootView. bind requires it to exist somewhere
   * under the root, the same as the TextViews.
   */
  @NonNull
  public final RelativeLayout toolsDialogSignatureinfoLabels;

  @NonNull
  public final TextView toolsDialogSignatureinfoLocation;

  @NonNull
  public final TextView toolsDialogSignatureinfoName;

  @NonNull
  public final TextView toolsDialogSignatureinfoReason;

  /**
   * Private, so bind is the only way to make an instance, and it calls this only after every
   * lookup has succeeded. That is what keeps every field non-null. The references are stored
   * without further checks.
   */
  private ToolsDialogSignatureinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolsDialogSignatureinfoInfotext,
      @NonNull TextView toolsDialogSignatureinfoLabelLocation,
      @NonNull TextView toolsDialogSignatureinfoLabelName,
      @NonNull TextView toolsDialogSignatureinfoLabelReason,
      @NonNull RelativeLayout toolsDialogSignatureinfoLabels,
      @NonNull TextView toolsDialogSignatureinfoLocation,
      @NonNull TextView toolsDialogSignatureinfoName,
      @NonNull TextView toolsDialogSignatureinfoReason) {
    this.rootView = rootView;
    this.toolsDialogSignatureinfoInfotext = toolsDialogSignatureinfoInfotext;
    this.toolsDialogSignatureinfoLabelLocation = toolsDialogSignatureinfoLabelLocation;
    this.toolsDialogSignatureinfoLabelName = toolsDialogSignatureinfoLabelName;
    this.toolsDialogSignatureinfoLabelReason = toolsDialogSignatureinfoLabelReason;
    this.toolsDialogSignatureinfoLabels = toolsDialogSignatureinfoLabels;
    this.toolsDialogSignatureinfoLocation = toolsDialogSignatureinfoLocation;
    this.toolsDialogSignatureinfoName = toolsDialogSignatureinfoName;
    this.toolsDialogSignatureinfoReason = toolsDialogSignatureinfoReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogSignatureinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: with no parent the root's layout_ attributes are not
    // applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogSignatureinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root itself rather
    // than the parent. A given parent only supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.tools_dialog_signatureinfo, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogSignatureinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so after a break id still holds the one that was
    // not found. The checks run top to bottom and stop at the first gap, so only one missing ID is
    // reported even if several are absent.
    missingId: {
      id = R.id.tools_dialog_signatureinfo_infotext;
      TextView toolsDialogSignatureinfoInfotext = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoInfotext == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_label_location;
      TextView toolsDialogSignatureinfoLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoLabelLocation == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_label_name;
      TextView toolsDialogSignatureinfoLabelName = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoLabelName == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_label_reason;
      TextView toolsDialogSignatureinfoLabelReason = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoLabelReason == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_labels;
      RelativeLayout toolsDialogSignatureinfoLabels = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoLabels == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_location;
      TextView toolsDialogSignatureinfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoLocation == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_name;
      TextView toolsDialogSignatureinfoName = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoName == null) {
        break missingId;
      }

      id = R.id.tools_dialog_signatureinfo_reason;
      TextView toolsDialogSignatureinfoReason = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogSignatureinfoReason == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ToolsDialogSignatureinfoBinding((RelativeLayout) rootView,
          toolsDialogSignatureinfoInfotext, toolsDialogSignatureinfoLabelLocation,
          toolsDialogSignatureinfoLabelName, toolsDialogSignatureinfoLabelReason,
          toolsDialogSignatureinfoLabels, toolsDialogSignatureinfoLocation,
          toolsDialogSignatureinfoName, toolsDialogSignatureinfoReason);
    }
    // Example: if the info text and the location label are found but label_name is not, the third
    // check breaks out with id set to tools_dialog_signatureinfo_label_name. The message then ends
    // with that ID's full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
