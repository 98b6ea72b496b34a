/*
 * Gives typed access to the portada_telva layout: a LinearLayout root with an ImageView, a
 * ProgressBar and a TextView. inflate builds the tree and passes its root to bind. bind looks up
 * imagen, pbPortadaTelva and tvMes in that order and throws on the first one missing, so a
 * returned binding has all three.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PortadaTelvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final ProgressBar pbPortadaTelva;

  @NonNull
  public final TextView tvMes;

  private PortadaTelvaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagen,
      @NonNull ProgressBar pbPortadaTelva, @NonNull TextView tvMes) {
    this.rootView = rootView;
    this.imagen = imagen;
    this.pbPortadaTelva = pbPortadaTelva;
    this.tvMes = tvMes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortadaTelvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortadaTelvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the explicit addView below does, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.portada_telva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortadaTelvaBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; if only tvMes is missing, it holds R.id.tvMes at the throw even
    // though the first two lookups succeeded.
    int id;
    missingId: {
      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.pbPortadaTelva;
      ProgressBar pbPortadaTelva = ViewBindings.findChildViewById(rootView, id);
      if (pbPortadaTelva == null) {
        break missingId;
      }

      id = R.id.tvMes;
      TextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new PortadaTelvaBinding((LinearLayout) rootView, imagen, pbPortadaTelva, tvMes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
