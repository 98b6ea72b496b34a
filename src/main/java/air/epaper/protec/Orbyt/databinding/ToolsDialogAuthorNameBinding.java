/*
 * Gives typed access to a layout whose root is a LinearLayout holding one EditText. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up the EditText by id and either
 * wraps the root and the field in a new instance, or throws an exception that names the missing
 * id.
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

public final class ToolsDialogAuthorNameBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText toolsDialogAuthorNameEdittext;

  private ToolsDialogAuthorNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText toolsDialogAuthorNameEdittext) {
    this.rootView = rootView;
    this.toolsDialogAuthorNameEdittext = toolsDialogAuthorNameEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogAuthorNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogAuthorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tools_dialog_author_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogAuthorNameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return. At that point id
    // still holds the id that was not found, and the code after the block uses it to build the
    // exception message.
    missingId: {
      id = R.id.tools_dialog_author_name_edittext;
      EditText toolsDialogAuthorNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogAuthorNameEdittext == null) {
        break missingId;
      }

      return new ToolsDialogAuthorNameBinding((LinearLayout) rootView,
          toolsDialogAuthorNameEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
