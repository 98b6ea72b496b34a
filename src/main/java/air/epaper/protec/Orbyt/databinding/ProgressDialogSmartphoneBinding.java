/*
 * Binds the progress_dialog_smartphone layout, exposing the same three children under the same IDs
 * and types as ProgressDialogBinding: a LinearLayout container and title and message MTextViews
 * inside a RelativeLayout root. Inflation always ends in bind, which checks the children one at a
 * time and stops at the first that cannot be found, so a returned binding has every field set.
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

public final class ProgressDialogSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final MTextView tvProgressMessage;

  @NonNull
  public final MTextView tvTitleDialog;

  /**
   * Private so that instances come only from bind, after all three lookups have succeeded.
   */
  private ProgressDialogSmartphoneBinding(@NonNull RelativeLayout rootView,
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
  public static ProgressDialogSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from parent while returning
    // the layout's own root; the addView call afterwards makes attachment optional but fails when
    // parent is null.
    View root = inflater.inflate(R.layout.progress_dialog_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogSmartphoneBinding bind(@NonNull View rootView) {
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

      return new ProgressDialogSmartphoneBinding((RelativeLayout) rootView, llDialogContainer,
          tvProgressMessage, tvTitleDialog);
    }
    // The name comes from id as it stood at the last assignment before the break, for instance
    // R.id.tvProgressMessage when only the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
