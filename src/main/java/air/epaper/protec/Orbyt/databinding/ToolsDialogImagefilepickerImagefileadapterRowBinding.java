/*
 * Gives typed access to a row layout whose root is a LinearLayout containing two TextViews. Both
 * inflate overloads build the tree and send it to bind. bind resolves the two TextViews in order
 * and returns an instance holding the root and both, or throws naming the first id it could not
 * find.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogImagefilepickerImagefileadapterRowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolsDialogImagefilepickerRowFilename;

  @NonNull
  public final TextView toolsDialogImagefilepickerRowFilesize;

  private ToolsDialogImagefilepickerImagefileadapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolsDialogImagefilepickerRowFilename,
      @NonNull TextView toolsDialogImagefilepickerRowFilesize) {
    this.rootView = rootView;
    this.toolsDialogImagefilepickerRowFilename = toolsDialogImagefilepickerRowFilename;
    this.toolsDialogImagefilepickerRowFilesize = toolsDialogImagefilepickerRowFilesize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogImagefilepickerImagefileadapterRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the row root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogImagefilepickerImagefileadapterRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attachToRoot is false. The manual
    // addView below attaches the row, and with a null parent and attachToParent true it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tools_dialog_imagefilepicker_imagefileadapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogImagefilepickerImagefileadapterRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and id is updated before each one. If the filename view is missing,
    // the block breaks at once and the filesize view is never looked up. If only the filesize view
    // is missing, id holds R.id.tools_dialog_imagefilepicker_row_filesize when the throw runs.
    missingId: {
      id = R.id.tools_dialog_imagefilepicker_row_filename;
      TextView toolsDialogImagefilepickerRowFilename = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogImagefilepickerRowFilename == null) {
        break missingId;
      }

      id = R.id.tools_dialog_imagefilepicker_row_filesize;
      TextView toolsDialogImagefilepickerRowFilesize = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogImagefilepickerRowFilesize == null) {
        break missingId;
      }

      // Reached only when both TextViews were found. The cast needs the root to be a LinearLayout.
      return new ToolsDialogImagefilepickerImagefileadapterRowBinding((LinearLayout) rootView,
          toolsDialogImagefilepickerRowFilename, toolsDialogImagefilepickerRowFilesize);
    }
    // The leftover id from the failed lookup is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
