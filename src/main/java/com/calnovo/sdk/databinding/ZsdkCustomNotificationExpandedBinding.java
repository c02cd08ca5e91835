/*
 * Binds the views of the zsdk_custom_notification_expanded layout to typed final fields: cover,
 * play-pause and cancel images, two LinearLayout groups, a progress bar and five texts, all under
 * a RelativeLayout root. Both inflate methods pass the inflated root to bind. Bind looks up all
 * eleven children in the order written and only then calls the private constructor, so a live
 * instance always has every field set.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkCustomNotificationExpandedBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; no public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llPlayPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPlayPause;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ZsdkCustomNotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCoverImage, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llPlayPause,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancel, @NonNull TextView tvPlayPause,
      @NonNull TextView tvProgress, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCoverImage = ivCoverImage;
    this.ivPlayPause = ivPlayPause;
    this.llCancel = llCancel;
    this.llPlayPause = llPlayPause;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvPlayPause = tvPlayPause;
    this.tvProgress = tvProgress;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkCustomNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkCustomNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that it returns the layout root, not the parent;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.zsdk_custom_notification_expanded, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkCustomNotificationExpandedBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // With eleven sequential lookups, the reported id is the first absent one in the order below;
    // for example, if both ll_cancel and tv_text are missing, the break comes at ll_cancel and
    // only that name is reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      // Declared as LinearLayout, so a view with this id but of another class throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_play_pause;
      LinearLayout llPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPause == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_play_pause;
      TextView tvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException once all
      // eleven lookups have passed.
      return new ZsdkCustomNotificationExpandedBinding((RelativeLayout) rootView, ivCancel,
          ivCoverImage, ivPlayPause, llCancel, llPlayPause, progressBar, tvCancel, tvPlayPause,
          tvProgress, tvText, tvTitle);
    }
    // id still holds the failed lookup, so getResourceName yields its full package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
