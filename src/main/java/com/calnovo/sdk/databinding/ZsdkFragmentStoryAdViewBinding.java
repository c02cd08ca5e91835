/*
 * Keeps typed references to an ad page's image and progress bar, and exposes the RelativeLayout
 * root again as rlBackground. The inflate overloads build the zsdk_fragment_story_ad_view layout
 * and pass its root to bind. bind finds iv_ad and progress_bar in that order and throws on the
 * first one missing.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Binding for an ad page of the HTML reader; the root is the background that takes the theme.
 */
public final class ZsdkFragmentStoryAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ProgressBar progressBar;

  private ZsdkFragmentStoryAdViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBackground, @NonNull ImageView ivAd, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.ivAd = ivAd;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent alone decides whether the view is added to parent, so a true flag needs a
    // non-null parent. Otherwise parent is used only for layout params.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rlBackground is the root itself because findChildViewById only searches below rootView.
      // Both fields refer to one view, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      return new ZsdkFragmentStoryAdViewBinding((RelativeLayout) rootView, rlBackground, ivAd, progressBar);
    }
    // Reached only by a break, with id still set to the lookup that failed; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
