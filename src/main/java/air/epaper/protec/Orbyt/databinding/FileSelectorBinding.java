/*
 * Binds the file_selector layout: a LinearLayout root with a ListView, cancel and confirm buttons,
 * an EditText for a file name and a TextView for a path. inflate builds the tree, and bind finds
 * the five children in order. It returns a binding only when all exist and otherwise throws a
 * NullPointerException with the first missing id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound through the platform id android.R.id.list rather than an id from the app's R class.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final Button selectorCancel;

  @NonNull
  public final Button selectorConfirm;

  @NonNull
  public final EditText selectorFileName;

  @NonNull
  public final TextView selectorPath;

  private FileSelectorBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull Button selectorCancel, @NonNull Button selectorConfirm,
      @NonNull EditText selectorFileName, @NonNull TextView selectorPath) {
    this.rootView = rootView;
    this.list = list;
    this.selectorCancel = selectorCancel;
    this.selectorConfirm = selectorConfirm;
    this.selectorFileName = selectorFileName;
    this.selectorPath = selectorPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView attaches the root when attachToParent
    // is true and throws if parent is null.
    View root = inflater.inflate(R.layout.file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // Because this id belongs to the framework, a missing list is reported by getResourceName
      // below as "android:id/list". The other ids report under the app's resource package.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selector_cancel;
      Button selectorCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectorCancel == null) {
        break missingId;
      }

      id = R.id.selector_confirm;
      Button selectorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (selectorConfirm == null) {
        break missingId;
      }

      id = R.id.selector_fileName;
      EditText selectorFileName = ViewBindings.findChildViewById(rootView, id);
      if (selectorFileName == null) {
        break missingId;
      }

      id = R.id.selector_path;
      TextView selectorPath = ViewBindings.findChildViewById(rootView, id);
      if (selectorPath == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root element to be a
      // LinearLayout.
      return new FileSelectorBinding((LinearLayout) rootView, list, selectorCancel, selectorConfirm,
          selectorFileName, selectorPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
