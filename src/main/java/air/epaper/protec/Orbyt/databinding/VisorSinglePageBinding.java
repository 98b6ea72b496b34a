/*
 * Wraps the inflated visor_single_page layout, whose RelativeLayout root holds a Toolbar, a
 * FrameLayout reader area, a WrappingSlidingDrawer with an ImageView handle, and several
 * RelativeLayout items inside LinearLayouts, and exposes each of them as a final field. Both
 * inflate methods end in bind, and a caller that already has the root view can call bind directly.
 * bind resolves thirteen child ids in a fixed order and builds the binding only when every one is
 * found, so each public field of an instance is non-null. Otherwise it throws, naming the first id
 * that was absent.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.visor.WrappingSlidingDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, because the constructor is private.
 */
public final class VisorSinglePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RelativeLayout because bind casts the given root to that
   * type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flReaderView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlDibujar;

  @NonNull
  public final RelativeLayout rlMarcar;

  @NonNull
  public final RelativeLayout rlOrbytActions;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSubrayar;

  @NonNull
  public final RelativeLayout rlTachar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WrappingSlidingDrawer wrappingSlidingDrawer;

  /**
   * Stores the views without checking them. bind is the only caller, and it has already rejected
   * every null.
   */
  private VisorSinglePageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull FrameLayout flReaderView, @NonNull ImageView handle, @NonNull LinearLayout llActions,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlDibujar,
      @NonNull RelativeLayout rlMarcar, @NonNull RelativeLayout rlOrbytActions,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlSubrayar,
      @NonNull RelativeLayout rlTachar, @NonNull Toolbar toolbar,
      @NonNull WrappingSlidingDrawer wrappingSlidingDrawer) {
    this.rootView = rootView;
    this.content = content;
    this.flReaderView = flReaderView;
    this.handle = handle;
    this.llActions = llActions;
    this.rlClose = rlClose;
    this.rlDibujar = rlDibujar;
    this.rlMarcar = rlMarcar;
    this.rlOrbytActions = rlOrbytActions;
    this.rlSave = rlSave;
    this.rlSubrayar = rlSubrayar;
    this.rlTachar = rlTachar;
    this.toolbar = toolbar;
    this.wrappingSlidingDrawer = wrappingSlidingDrawer;
  }

  /**
   * Returns the same view that was handed to bind, so every public field lies in the hierarchy
   * below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static VisorSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params
   * generated for that parent. It is then added by hand only when attachToParent is true. In that
   * case parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static VisorSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visor_single_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException after all lookups succeed. Lookups search the views below rootView.
   */
  @NonNull
  public static VisorSinglePageBinding bind(@NonNull View rootView) {
    // Each required lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so execution reaches the code after it only through a break. At
    // that point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flReaderView;
      FrameLayout flReaderView = ViewBindings.findChildViewById(rootView, id);
      if (flReaderView == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rlDibujar;
      RelativeLayout rlDibujar = ViewBindings.findChildViewById(rootView, id);
      if (rlDibujar == null) {
        break missingId;
      }

      id = R.id.rlMarcar;
      RelativeLayout rlMarcar = ViewBindings.findChildViewById(rootView, id);
      if (rlMarcar == null) {
        break missingId;
      }

      id = R.id.rlOrbytActions;
      RelativeLayout rlOrbytActions = ViewBindings.findChildViewById(rootView, id);
      if (rlOrbytActions == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlSubrayar;
      RelativeLayout rlSubrayar = ViewBindings.findChildViewById(rootView, id);
      if (rlSubrayar == null) {
        break missingId;
      }

      id = R.id.rlTachar;
      RelativeLayout rlTachar = ViewBindings.findChildViewById(rootView, id);
      if (rlTachar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrappingSlidingDrawer;
      WrappingSlidingDrawer wrappingSlidingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (wrappingSlidingDrawer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new VisorSinglePageBinding((RelativeLayout) rootView, content, flReaderView, handle,
          llActions, rlClose, rlDibujar, rlMarcar, rlOrbytActions, rlSave, rlSubrayar, rlTachar,
          toolbar, wrappingSlidingDrawer);
    }
    // For example, if content and flReaderView are found but handle is not, id is R.id.handle. The
    // message then ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
