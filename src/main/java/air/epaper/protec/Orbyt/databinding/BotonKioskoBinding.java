/*
 * Binds the boton_kiosko resource: a LinearLayout root holding an ImageView and an MTextView.
 * inflate creates the tree from the layout and delegates to bind. bind resolves both children by
 * id, checking the image first, and throws on the first one missing. It then casts the root, so a
 * binding exists only when both children are found and the root is a LinearLayout.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BotonKioskoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImagenBoton;

  @NonNull
  public final MTextView tvNombreBoton;

  private BotonKioskoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImagenBoton,
      @NonNull MTextView tvNombreBoton) {
    this.rootView = rootView;
    this.ivImagenBoton = ivImagenBoton;
    this.tvNombreBoton = tvNombreBoton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotonKioskoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotonKioskoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.boton_kiosko, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotonKioskoBinding bind(@NonNull View rootView) {
    // A missing child stores its id and breaks out to the error below.
    int id;
    missingId: {
      ImageView ivImagenBoton = ViewBindings.findChildViewById(rootView, R.id.ivImagenBoton);
      if (ivImagenBoton == null) {
        id = R.id.ivImagenBoton;
        break missingId;
      }

      // Runs only after the image lookup succeeds. If both children are missing, the error names
      // ivImagenBoton.
      MTextView tvNombreBoton = ViewBindings.findChildViewById(rootView, R.id.tvNombreBoton);
      if (tvNombreBoton == null) {
        id = R.id.tvNombreBoton;
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException after both
      // lookups.
      return new BotonKioskoBinding((LinearLayout) rootView, ivImagenBoton, tvNombreBoton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
