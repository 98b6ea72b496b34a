/*
 * Gives typed access to a layout whose root is a LinearLayout containing one EditText. Both
 * inflate overloads build the tree and route it through bind. bind returns a new instance holding
 * the root and the EditText, or throws a NullPointerException naming the EditText's id when the
 * view is not found.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogFormfilltextBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText toolsDialogFormfilltextEditText;

  private ToolsDialogFormfilltextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText toolsDialogFormfilltextEditText) {
    this.rootView = rootView;
    this.toolsDialogFormfilltextEditText = toolsDialogFormfilltextEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogFormfilltextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogFormfilltextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout params.
    // The attach itself is done by addView below, which requires a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tools_dialog_formfilltext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogFormfilltextBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, the break skips the constructor call and reaches the throw
    // with id still set to the missing EditText's id.
    missingId: {
      id = R.id.tools_dialog_formfilltext_edit_text;
      EditText toolsDialogFormfilltextEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogFormfilltextEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ToolsDialogFormfilltextBinding((LinearLayout) rootView,
          toolsDialogFormfilltextEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
