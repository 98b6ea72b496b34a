/*
 * Wraps the smartphone_multimedia layout, whose root must be a RelativeLayout, and exposes its
 * single ListView as a typed field. Both inflate overloads end in bind, and callers may also call
 * bind on a view they already hold. bind looks the list up by id and throws if it is absent, so
 * any binding returned holds a non-null list.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneMultimediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvListaMultimedias;

  private SmartphoneMultimediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvListaMultimedias) {
    this.rootView = rootView;
    this.lvListaMultimedias = lvListaMultimedias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphoneMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching while still letting parent supply
    // layout parameters. Attaching happens below only when asked, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.smartphone_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneMultimediaBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the error path with the
    // failed id still set.
    missingId: {
      id = R.id.lv_lista_multimedias;
      ListView lvListaMultimedias = ViewBindings.findChildViewById(rootView, id);
      if (lvListaMultimedias == null) {
        break missingId;
      }

      return new SmartphoneMultimediaBinding((RelativeLayout) rootView, lvListaMultimedias);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
