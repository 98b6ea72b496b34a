/*
 * Wraps the activity_acerca_de layout, a LinearLayout root holding three TextViews, so callers
 * reach each view through a field. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each child by id in a fixed order, then either returns a binding or throws
 * naming the first id it could not find.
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

public final class ActivityAcercaDeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAndroidId;

  @NonNull
  public final TextView tvNumeroVersion;

  @NonNull
  public final TextView tvSerial;

  private ActivityAcercaDeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAndroidId,
      @NonNull TextView tvNumeroVersion, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.tvAndroidId = tvAndroidId;
    this.tvNumeroVersion = tvNumeroVersion;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcercaDeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcercaDeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // view as this layout's own root, which is what bind needs. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_acerca_de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcercaDeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_android_id;
      TextView tvAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidId == null) {
        break missingId;
      }

      id = R.id.tv_numero_version;
      TextView tvNumeroVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroVersion == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      return new ActivityAcercaDeBinding((LinearLayout) rootView, tvAndroidId, tvNumeroVersion,
          tvSerial);
    }
    // Example: if tv_numero_version is absent, id still holds its value at the break, so the
    // message names that view and tv_serial is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
