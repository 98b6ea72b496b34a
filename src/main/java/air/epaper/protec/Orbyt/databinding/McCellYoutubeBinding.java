/*
 * Binds a cell layout made of a FrameLayout root holding a back-button image and a
 * YoutubePlayerView from an external video framework. inflate builds the layout and hands it to
 * bind, which checks for the back button first and then the player, throwing a
 * NullPointerException that names whichever id is missing first.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ue.projects.framework.videos.youtube.YoutubePlayerView;

public final class McCellYoutubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView youtubeBackBtn;

  @NonNull
  public final YoutubePlayerView youtubePlayerView;

  private McCellYoutubeBinding(@NonNull FrameLayout rootView, @NonNull ImageView youtubeBackBtn,
      @NonNull YoutubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubeBackBtn = youtubeBackBtn;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McCellYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McCellYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to the addView call below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.mc_cell_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McCellYoutubeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.youtube_back_btn;
      ImageView youtubeBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBackBtn == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // The lookup result is assigned to the player type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-id error.
      YoutubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new McCellYoutubeBinding((FrameLayout) rootView, youtubeBackBtn, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
