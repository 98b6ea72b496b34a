/*
 * Gives typed access to the progress_dialog layout: a container LinearLayout plus title and
 * message MTextViews under a RelativeLayout root. The inflate overloads build the view tree and
 * pass it to bind, which looks up each child by ID in the order container, message, title, and
 * throws naming the first one absent. A successful bind returns a binding whose fields are all
 * non-null.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final MTextView tvProgressMessage;

  @NonNull
  public final MTextView tvTitleDialog;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDialogContainer, @NonNull MTextView tvProgressMessage,
      @NonNull MTextView tvTitleDialog) {
    this.rootView = rootView;
    this.llDialogContainer = llDialogContainer;
    this.tvProgressMessage = tvProgressMessage;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so inflate returns the new root; attaching is done by
    // hand below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.llDialogContainer;
      LinearLayout llDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContainer == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      MTextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      MTextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ProgressDialogBinding((RelativeLayout) rootView, llDialogContainer,
          tvProgressMessage, tvTitleDialog);
    }
    // id holds the lookup that failed, for example R.id.tvTitleDialog if the container and message
    // were found; the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
