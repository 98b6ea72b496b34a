/*
 * Binds a web-view screen: a FrameLayout root holding a LinearLayout container, a ProgressBar and
 * a UEWebView. inflate creates the layout and calls bind, which looks up the container, progress
 * bar and web view in that order and throws a NullPointerException naming the first absent id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.UEWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaproWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed for callers to fill; this class only locates it and adds nothing to it.
   */
  @NonNull
  public final LinearLayout customViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UEWebView ueCmsItemMediaproWebview;

  private MediaproWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout customViewContainer, @NonNull ProgressBar progressBar,
      @NonNull UEWebView ueCmsItemMediaproWebview) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
    this.progressBar = progressBar;
    this.ueCmsItemMediaproWebview = ueCmsItemMediaproWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaproWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaproWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root detached while letting a non-null parent supply
    // layout parameters; addView below then attaches it when requested, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.mediapro_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaproWebviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_view_container;
      LinearLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ue_cms_item_mediapro_webview;
      // The result is typed as UEWebView, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than reaching the null check.
      UEWebView ueCmsItemMediaproWebview = ViewBindings.findChildViewById(rootView, id);
      if (ueCmsItemMediaproWebview == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found; a root that is not a
      // FrameLayout throws ClassCastException here.
      return new MediaproWebviewBinding((FrameLayout) rootView, customViewContainer, progressBar,
          ueCmsItemMediaproWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
