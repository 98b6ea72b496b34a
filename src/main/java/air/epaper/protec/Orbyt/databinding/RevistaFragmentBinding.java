/*
 * Binds the revista_fragment layout, with a LinearLayout as its root. The view types include a
 * WebView and the project's own CirclePageIndicator and JazzyViewPager. inflate builds the tree
 * and passes it to bind. bind finds all 11 required children by id and then constructs the object,
 * so a binding exists only when the whole layout is present. If a view is missing, bind throws an
 * exception that names the id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.JazzyViewPager;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RevistaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the root for its id. The declared type is
   * whatever the layout places at that id.
   */
  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivModeSinglePage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlModeMultiPage;

  @NonNull
  public final RelativeLayout rlModeSinglePage;

  @NonNull
  public final MTextView tvSubtitulo;

  @NonNull
  public final MTextView tvTitulo;

  @NonNull
  public final JazzyViewPager viewPager;

  @NonNull
  public final WebView wvPublicidad;

  /**
   * The constructor is reached only from bind, after every lookup has returned a view.
   */
  private RevistaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull ImageView ivFlecha,
      @NonNull ImageView ivMode, @NonNull ImageView ivModeSinglePage,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlModeMultiPage,
      @NonNull RelativeLayout rlModeSinglePage, @NonNull MTextView tvSubtitulo,
      @NonNull MTextView tvTitulo, @NonNull JazzyViewPager viewPager,
      @NonNull WebView wvPublicidad) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.ivFlecha = ivFlecha;
    this.ivMode = ivMode;
    this.ivModeSinglePage = ivModeSinglePage;
    this.llTitle = llTitle;
    this.rlModeMultiPage = rlModeMultiPage;
    this.rlModeSinglePage = rlModeSinglePage;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
    this.viewPager = viewPager;
    this.wvPublicidad = wvPublicidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevistaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevistaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to produce matching layout parameters. Attaching is done
    // by hand afterwards, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.revista_fragment, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevistaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById returns a type inferred from the local it is assigned to. If an id exists
    // but holds a view of an unrelated class, for instance a plain ViewPager at viewPager, the
    // assignment fails with ClassCastException instead of breaking out here.
    missingId: {
      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.ivFlecha;
      ImageView ivFlecha = ViewBindings.findChildViewById(rootView, id);
      if (ivFlecha == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivModeSinglePage;
      ImageView ivModeSinglePage = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSinglePage == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlModeMultiPage;
      RelativeLayout rlModeMultiPage = ViewBindings.findChildViewById(rootView, id);
      if (rlModeMultiPage == null) {
        break missingId;
      }

      id = R.id.rlModeSinglePage;
      RelativeLayout rlModeSinglePage = ViewBindings.findChildViewById(rootView, id);
      if (rlModeSinglePage == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      MTextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      MTextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wvPublicidad;
      WebView wvPublicidad = ViewBindings.findChildViewById(rootView, id);
      if (wvPublicidad == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout is only detected once all 11
      // children have been found.
      return new RevistaFragmentBinding((LinearLayout) rootView, circlePageIndicator, ivFlecha,
          ivMode, ivModeSinglePage, llTitle, rlModeMultiPage, rlModeSinglePage, tvSubtitulo,
          tvTitulo, viewPager, wvPublicidad);
    }
    // Only the first failed id reaches this point. Its resource name, such as one ending in
    // id/ivMode, is built into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
