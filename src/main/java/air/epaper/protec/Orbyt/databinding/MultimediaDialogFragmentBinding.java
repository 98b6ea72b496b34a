/*
 * Binds the multimedia_dialog_fragment layout, exposing its ImageView, ListView, RelativeLayout
 * and MTextView as final fields under a RelativeLayout root. inflate builds the view tree and
 * forwards the root to bind. bind checks four ids in order and either returns a binding or throws
 * naming the first one missing.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultimediaDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final ListView lvMultimedias;

  @NonNull
  public final RelativeLayout rlUp;

  @NonNull
  public final MTextView tvMultimedia;

  private MultimediaDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCerrar, @NonNull ListView lvMultimedias, @NonNull RelativeLayout rlUp,
      @NonNull MTextView tvMultimedia) {
    this.rootView = rootView;
    this.ivCerrar = ivCerrar;
    this.lvMultimedias = lvMultimedias;
    this.rlUp = rlUp;
    this.tvMultimedia = tvMultimedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multimedia_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The ids iv_cerrar and rl_up also appear in other bindings. Each lookup is scoped to this
      // rootView, so the same id in another layout does not interfere.
      id = R.id.iv_cerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.lv_multimedias;
      ListView lvMultimedias = ViewBindings.findChildViewById(rootView, id);
      if (lvMultimedias == null) {
        break missingId;
      }

      id = R.id.rl_up;
      RelativeLayout rlUp = ViewBindings.findChildViewById(rootView, id);
      if (rlUp == null) {
        break missingId;
      }

      id = R.id.tv_multimedia;
      MTextView tvMultimedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMultimedia == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. The four found views are
      // passed in field order.
      return new MultimediaDialogFragmentBinding((RelativeLayout) rootView, ivCerrar, lvMultimedias,
          rlUp, tvMultimedia);
    }
    // For example, if lv_multimedias is missing, id still holds R.id.lv_multimedias, and that
    // resource's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
