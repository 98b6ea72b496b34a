/*
 * Gives typed access to a layout whose root is a ScrollView wrapping a LinearLayout. bind looks up
 * only the LinearLayout by id. The ScrollView field is simply the root itself, so
 * toolsFormfillchoiceScrollview and getRoot return the same object.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogFormfillchoiceBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout toolsDialogFormfillchoiceLayout;

  /**
   * Refers to the same ScrollView as rootView, because bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final ScrollView toolsFormfillchoiceScrollview;

  private ToolsDialogFormfillchoiceBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout toolsDialogFormfillchoiceLayout,
      @NonNull ScrollView toolsFormfillchoiceScrollview) {
    this.rootView = rootView;
    this.toolsDialogFormfillchoiceLayout = toolsDialogFormfillchoiceLayout;
    this.toolsFormfillchoiceScrollview = toolsFormfillchoiceScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogFormfillchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogFormfillchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tools_dialog_formfillchoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogFormfillchoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The LinearLayout is the single child that can be missing. If it is absent, the break
      // leaves id set to it for the exception message.
      id = R.id.tools_dialog_formfillchoice_layout;
      LinearLayout toolsDialogFormfillchoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFormfillchoiceLayout == null) {
        break missingId;
      }

      // No lookup or null check is done here: the ScrollView is taken as the root, so this cast
      // and the one below succeed only if the layout's root is a ScrollView.
      ScrollView toolsFormfillchoiceScrollview = (ScrollView) rootView;

      return new ToolsDialogFormfillchoiceBinding((ScrollView) rootView,
          toolsDialogFormfillchoiceLayout, toolsFormfillchoiceScrollview);
    }
    // Runs only after the break above. It converts the leftover id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
