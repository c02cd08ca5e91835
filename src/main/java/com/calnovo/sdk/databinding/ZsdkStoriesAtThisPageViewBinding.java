/*
 * Binds the stories-at-this-page card, a CardView root with a story image, a main content block,
 * an other-stories block with its count text, and title and subtitle texts. Either inflate
 * overload builds the card and delegates to bind. bind searches for six children by id and
 * constructs the binding only when all are found. The root has no field of its own and is
 * reachable only through getRoot.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkStoriesAtThisPageViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final LinearLayout llMainStoryContent;

  @NonNull
  public final LinearLayout llOtherStories;

  @NonNull
  public final TextView tvOtherStoriesCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ZsdkStoriesAtThisPageViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivStoryImage, @NonNull LinearLayout llMainStoryContent,
      @NonNull LinearLayout llOtherStories, @NonNull TextView tvOtherStoriesCount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
    this.llMainStoryContent = llMainStoryContent;
    this.llOtherStories = llOtherStories;
    this.tvOtherStoriesCount = tvOtherStoriesCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkStoriesAtThisPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkStoriesAtThisPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only applies parent's layout params; the card is
    // attached by addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_stories_at_this_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkStoriesAtThisPageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one first assigns id, so a break leaves id naming the
    // absent view. For example, if only tv_subtitle is missing, the four lookups before it
    // succeed, id equals R.id.tv_subtitle, and tv_title is never searched for.
    missingId: {
      id = R.id.iv_story_image;
      ImageView ivStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.ll_main_story_content;
      LinearLayout llMainStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainStoryContent == null) {
        break missingId;
      }

      id = R.id.ll_other_stories;
      LinearLayout llOtherStories = ViewBindings.findChildViewById(rootView, id);
      if (llOtherStories == null) {
        break missingId;
      }

      id = R.id.tv_other_stories_count;
      TextView tvOtherStoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherStoriesCount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root is cast to CardView here,
      // so a different root type fails with ClassCastException.
      return new ZsdkStoriesAtThisPageViewBinding((CardView) rootView, ivStoryImage,
          llMainStoryContent, llOtherStories, tvOtherStoriesCount, tvSubtitle, tvTitle);
    }
    // The failed id is converted to its resource name so the exception states which required view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
