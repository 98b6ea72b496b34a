/*
 * Binds the webview layout, a FrameLayout root containing a WebView, a ProgressBar, an ImageView
 * and two edge containers. bind checks five child ids in order and throws naming the first missing
 * one. The mainContent field is not looked up. It is the root itself, so mainContent and getRoot()
 * return the same object.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameWebviewEdge;

  @NonNull
  public final LinearLayout llEdge6;

  /**
   * Same object as rootView. Changes made through either reference affect the one container.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ProgressBar pbWebview;

  @NonNull
  public final ImageView viewSwipe;

  @NonNull
  public final WebView webview;

  private WebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameWebviewEdge,
      @NonNull LinearLayout llEdge6, @NonNull FrameLayout mainContent,
      @NonNull ProgressBar pbWebview, @NonNull ImageView viewSwipe, @NonNull WebView webview) {
    this.rootView = rootView;
    this.frameWebviewEdge = frameWebviewEdge;
    this.llEdge6 = llEdge6;
    this.mainContent = mainContent;
    this.pbWebview = pbWebview;
    this.viewSwipe = viewSwipe;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The cast happens partway through, not at the end.
   */
  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // Each required lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_webview_edge;
      FrameLayout frameWebviewEdge = ViewBindings.findChildViewById(rootView, id);
      if (frameWebviewEdge == null) {
        break missingId;
      }

      id = R.id.llEdge6;
      LinearLayout llEdge6 = ViewBindings.findChildViewById(rootView, id);
      if (llEdge6 == null) {
        break missingId;
      }

      // The root view itself is the main content container
      FrameLayout mainContent = (FrameLayout) rootView;

      // The cast above runs before this lookup. A root of another type therefore throws
      // ClassCastException before pbWebview, viewSwipe and webview are checked, instead of
      // producing a missing-view error.
      id = R.id.pbWebview;
      ProgressBar pbWebview = ViewBindings.findChildViewById(rootView, id);
      if (pbWebview == null) {
        break missingId;
      }

      id = R.id.viewSwipe;
      ImageView viewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipe == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainContent.
      return new WebviewBinding((FrameLayout) rootView, frameWebviewEdge, llEdge6, mainContent,
          pbWebview, viewSwipe, webview);
    }
    // For example, a layout missing the WebView gets through the first four checks, and id is
    // R.id.webview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
