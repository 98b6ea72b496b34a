/*
 * Binds the visor layout, the largest in this set: a RelativeLayout root and sixteen required
 * children. Among them are two Gallery widgets, an appcompat Toolbar, a ProgressBar, several
 * RelativeLayouts and a WrappingSlidingDrawer. inflate only builds the tree and defers to bind.
 * bind resolves every ID in a fixed order and either returns a binding with all fields non-null or
 * throws a NullPointerException naming the first ID it could not find. The private constructor
 * sets the fields once, and they are never refreshed.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.visor.WrappingSlidingDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VisorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flReaderView;

  @NonNull
  public final Gallery galeria;

  @NonNull
  public final Gallery galeriaSecciones;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ProgressBar progressBar;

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

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The view with
   * this ID must be the appcompat class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Its type comes from this app's view package. The layout must declare this class, or a
   * subclass, under the wrappingSlidingDrawer ID.
   */
  @NonNull
  public final WrappingSlidingDrawer wrappingSlidingDrawer;

  /**
   * Seventeen parameters, in the same order as the fields, and bind passes them by position. Many
   * share a type, eight RelativeLayouts counting the root, so swapping two of the same type would
   * compile but bind the wrong views.
   */
  private VisorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull FrameLayout flReaderView, @NonNull Gallery galeria,
      @NonNull Gallery galeriaSecciones, @NonNull ImageView handle,
      @NonNull LinearLayout llActions, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlDibujar,
      @NonNull RelativeLayout rlMarcar, @NonNull RelativeLayout rlOrbytActions,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlSubrayar,
      @NonNull RelativeLayout rlTachar, @NonNull Toolbar toolbar,
      @NonNull WrappingSlidingDrawer wrappingSlidingDrawer) {
    this.rootView = rootView;
    this.content = content;
    this.flReaderView = flReaderView;
    this.galeria = galeria;
    this.galeriaSecciones = galeriaSecciones;
    this.handle = handle;
    this.llActions = llActions;
    this.progressBar = progressBar;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here, so the returned view is the visor root itself, which bind then casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.visor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups, each setting id first. The first one that returns null ends the block, so a
    // layout missing both rlSave and toolbar reports only rlSave, which comes earlier.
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

      id = R.id.galeria;
      Gallery galeria = ViewBindings.findChildViewById(rootView, id);
      if (galeria == null) {
        break missingId;
      }

      id = R.id.galeria_secciones;
      Gallery galeriaSecciones = ViewBindings.findChildViewById(rootView, id);
      if (galeriaSecciones == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when all sixteen views were found; the argument order must match the
      // constructor's parameter order.
      return new VisorBinding((RelativeLayout) rootView, content, flReaderView, galeria,
          galeriaSecciones, handle, llActions, progressBar, rlClose, rlDibujar, rlMarcar,
          rlOrbytActions, rlSave, rlSubrayar, rlTachar, toolbar, wrappingSlidingDrawer);
    }
    // Example: with content and flReaderView present but galeria absent, the third check breaks
    // out with id equal to R.id.galeria. The exception message then ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
