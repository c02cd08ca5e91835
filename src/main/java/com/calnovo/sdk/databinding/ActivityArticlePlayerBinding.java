/*
 * Holds typed references to the views of the article player layout, found once by id so callers
 * need no further lookups. inflate creates the layout and hands it to bind, which resolves each
 * view in turn. bind stops at the first absent view and throws with that view's resource name. The
 * root must be a ConstraintLayout and all nine child views must be present, or no binding is
 * returned.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.calnovo.core.presentation.view.CalnovoToolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for the article player screen; the player controls come from the player view's controller layout.
 */
public final class ActivityArticlePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View errorView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View overlay;

  /**
   * Only the view is bound here; no player is set on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final TextView tvIssueTitle;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityArticlePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View errorView, @NonNull ImageView ivCover, @NonNull View loadingView, @NonNull View overlay, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull CalnovoToolbar toolbar, @NonNull TextView tvIssueTitle, @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
    this.overlay = overlay;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvIssueTitle = tvIssueTitle;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root in the XML are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it still supplies layout params, and the view is
    // then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePlayerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block returns
    // only when all nine views are found.
    missingId: {
      id = R.id.error_view;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing has this id.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_issue_title;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityArticlePlayerBinding((ConstraintLayout) rootView, errorView, ivCover, loadingView, overlay, playerView, progressBar, toolbar, tvIssueTitle, tvStoryTitle);
    }
    // getResourceName gives the full package:id/name form, so a missing iv_cover is reported with
    // a name ending in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
