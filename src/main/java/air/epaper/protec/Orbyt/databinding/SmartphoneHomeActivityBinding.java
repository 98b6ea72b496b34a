/*
 * Binds the smartphone_home_activity layout, whose FrameLayout root contains a DrawerLayout, a
 * Toolbar, a progress bar and an included menu, among other views. inflate creates the tree and
 * bind resolves each required view by id in a fixed order. It returns a binding only when all of
 * them are present, and otherwise throws with the name of the first absent id. The included menu
 * is not kept as a raw view: its subtree goes to MenuSmartphoneBinding.bind, and callers reach the
 * menu's views through that nested binding.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.ProgressBarCircularIndeterminate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartphoneHomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameEdge;

  @NonNull
  public final ImageView ivLogoSmartphone;

  /**
   * Same object as rootView; bind gets it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ProgressBarCircularIndeterminate progressBar;

  @NonNull
  public final RelativeLayout rlCargando;

  @NonNull
  public final DrawerLayout smartphoneDrawerLayout;

  /**
   * Nested binding built from the included menu's view, not the view itself.
   */
  @NonNull
  public final MenuSmartphoneBinding smartphoneViewMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleSmartphone;

  @NonNull
  public final ImageView viewSwipe;

  private SmartphoneHomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameEdge,
      @NonNull ImageView ivLogoSmartphone, @NonNull FrameLayout mainContent,
      @NonNull ProgressBarCircularIndeterminate progressBar, @NonNull RelativeLayout rlCargando,
      @NonNull DrawerLayout smartphoneDrawerLayout, @NonNull MenuSmartphoneBinding smartphoneViewMenu,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleSmartphone, @NonNull ImageView viewSwipe) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.frameEdge = frameEdge;
    this.ivLogoSmartphone = ivLogoSmartphone;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.rlCargando = rlCargando;
    this.smartphoneDrawerLayout = smartphoneDrawerLayout;
    this.smartphoneViewMenu = smartphoneViewMenu;
    this.toolbar = toolbar;
    this.tvTitleSmartphone = tvTitleSmartphone;
    this.viewSwipe = viewSwipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and never attaches. When attachToParent is
   * true the root is added manually, which requires parent to be non-null.
   */
  @NonNull
  public static SmartphoneHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smartphone_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow this order and id is updated before each one. For example, if toolbar is
    // missing, every earlier view and the menu were resolved, and the exception names the toolbar
    // id.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frame_edge;
      FrameLayout frameEdge = ViewBindings.findChildViewById(rootView, id);
      if (frameEdge == null) {
        break missingId;
      }

      id = R.id.ivLogoSmartphone;
      ImageView ivLogoSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSmartphone == null) {
        break missingId;
      }

      // The root itself is mainContent, so no id is checked here. A root that is not a FrameLayout
      // throws ClassCastException instead.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBarCircularIndeterminate progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_cargando;
      RelativeLayout rlCargando = ViewBindings.findChildViewById(rootView, id);
      if (rlCargando == null) {
        break missingId;
      }

      id = R.id.smartphone_drawer_layout;
      DrawerLayout smartphoneDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneDrawerLayout == null) {
        break missingId;
      }

      id = R.id.smartphoneViewMenu;
      // Fetched as a plain View because only its subtree is needed. The null check comes first, so
      // the nested bind never receives null.
      View smartphoneViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneViewMenu == null) {
        break missingId;
      }
      // The nested bind resolves the menu's own views inside this subtree. It runs before the
      // toolbar, tvTitleSmartphone and viewSwipe lookups, so any exception it raises surfaces
      // before those are checked.
      MenuSmartphoneBinding binding_smartphoneViewMenu = MenuSmartphoneBinding.bind(smartphoneViewMenu);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleSmartphone;
      TextView tvTitleSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmartphone == null) {
        break missingId;
      }

      id = R.id.viewSwipe;
      ImageView viewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipe == null) {
        break missingId;
      }

      return new SmartphoneHomeActivityBinding((FrameLayout) rootView, frameContent, frameEdge,
          ivLogoSmartphone, mainContent, progressBar, rlCargando, smartphoneDrawerLayout,
          binding_smartphoneViewMenu, toolbar, tvTitleSmartphone, viewSwipe);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
