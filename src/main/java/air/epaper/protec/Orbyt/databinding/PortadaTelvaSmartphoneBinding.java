/*
 * Inflates the portada_telva_smartphone layout and keeps typed references to its image, progress
 * bar and month text view, so callers avoid repeated lookups. Both inflate overloads end in bind,
 * which resolves each required child by ID and fails fast with the resource name of the first one
 * that is absent; getRoot then returns the LinearLayout at the top of the layout.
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

public final class PortadaTelvaSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final ProgressBar pbPortadaTelva;

  @NonNull
  public final TextView tvMes;

  private PortadaTelvaSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagen, @NonNull ProgressBar pbPortadaTelva, @NonNull TextView tvMes) {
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
  public static PortadaTelvaSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortadaTelvaSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it while
    // returning the new root rather than parent; the addView call then attaches only on request,
    // and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.portada_telva_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortadaTelvaSmartphoneBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported by name.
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

      // The cast assumes the layout's top-level view is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new PortadaTelvaSmartphoneBinding((LinearLayout) rootView, imagen, pbPortadaTelva,
          tvMes);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null, for
    // example R.id.pbPortadaTelva when the image was found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
