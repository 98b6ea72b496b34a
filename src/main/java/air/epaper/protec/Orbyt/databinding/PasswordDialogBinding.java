/*
 * Gives typed access to the password_dialog layout: a LinearLayout root holding a cancel button,
 * an OK button and a password EditText. inflate builds the tree and passes its root to bind. bind
 * looks up the three views in that order and returns a binding only if all are found; otherwise it
 * throws, naming the first missing ID.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonOk;

  @NonNull
  public final EditText dialogPasswordContent;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private PasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButtonCancel,
      @NonNull Button dialogButtonOk, @NonNull EditText dialogPasswordContent) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.dialogPasswordContent = dialogPasswordContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. If dialog_button_ok is missing, for instance, it still
    // equals R.id.dialog_button_ok when the block is left, so the message names that view and not
    // the cancel button found before it.
    int id;
    missingId: {
      id = R.id.dialog_button_cancel;
      Button dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      Button dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_password_content;
      EditText dialogPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordContent == null) {
        break missingId;
      }

      return new PasswordDialogBinding((LinearLayout) rootView, dialogButtonCancel, dialogButtonOk,
          dialogPasswordContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
