/*
 * Gives typed access to a layout whose root is a LinearLayout holding a ListView. Both inflate
 * overloads create the tree and pass it to bind. bind looks the ListView up by id and returns an
 * instance holding the root and the list, or throws a NullPointerException with the list's
 * resource name when it is absent.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogImagefilepickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView toolsDialogImagefilepickerListview;

  private ToolsDialogImagefilepickerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView toolsDialogImagefilepickerListview) {
    this.rootView = rootView;
    this.toolsDialogImagefilepickerListview = toolsDialogImagefilepickerListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogImagefilepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogImagefilepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent serves only for layout params. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tools_dialog_imagefilepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogImagefilepickerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks to the code after this block, where id, still set to the
    // ListView's id, becomes the exception message.
    missingId: {
      id = R.id.tools_dialog_imagefilepicker_listview;
      ListView toolsDialogImagefilepickerListview = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogImagefilepickerListview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ToolsDialogImagefilepickerBinding((LinearLayout) rootView,
          toolsDialogImagefilepickerListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
