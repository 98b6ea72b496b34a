/*
 * Holds typed references to the views of the calendario layout, so callers reach them without
 * their own lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id and builds the binding only when all four are found; otherwise it throws,
 * naming the first missing id. getRoot returns the root under which the fields were found.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds calendario, the month calendar. semanas holds one row per week, each a LinearLayout of
 * day buttons reached by position, so the rows and days get no fields of their own.
 */
public final class CalendarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSeleccionarMes;

  @NonNull
  public final Button btSeleccionarYear;

  @NonNull
  public final ImageView ivHoy;

  @NonNull
  public final LinearLayout semanas;

  private CalendarioBinding(@NonNull RelativeLayout rootView, @NonNull Button btSeleccionarMes,
      @NonNull Button btSeleccionarYear, @NonNull ImageView ivHoy, @NonNull LinearLayout semanas) {
    this.rootView = rootView;
    this.btSeleccionarMes = btSeleccionarMes;
    this.btSeleccionarYear = btSeleccionarYear;
    this.ivHoy = ivHoy;
    this.semanas = semanas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout params.
    // Attaching happens separately, so both cases share the same bind path.
    View root = inflater.inflate(R.layout.calendario, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup leaves the block at the first null, so the constructor is reached only when
    // every view exists.
    missingId: {
      id = R.id.bt_seleccionar_mes;
      Button btSeleccionarMes = ViewBindings.findChildViewById(rootView, id);
      if (btSeleccionarMes == null) {
        break missingId;
      }

      id = R.id.bt_seleccionar_year;
      Button btSeleccionarYear = ViewBindings.findChildViewById(rootView, id);
      if (btSeleccionarYear == null) {
        break missingId;
      }

      id = R.id.iv_hoy;
      ImageView ivHoy = ViewBindings.findChildViewById(rootView, id);
      if (ivHoy == null) {
        break missingId;
      }

      id = R.id.semanas;
      LinearLayout semanas = ViewBindings.findChildViewById(rootView, id);
      if (semanas == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root; any other root type fails this cast.
      return new CalendarioBinding((RelativeLayout) rootView, btSeleccionarMes, btSeleccionarYear,
          ivHoy, semanas);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
