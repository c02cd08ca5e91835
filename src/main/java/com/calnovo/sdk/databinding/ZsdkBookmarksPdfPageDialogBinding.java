/*
 * Binds the views of the zsdk_bookmarks_pdf_page_dialog layout to typed final fields: two
 * thumbnail images, each inside its own frame container, plus a title text and a subtitle text.
 * Both inflate methods end in bind. Bind resolves every child id before the private constructor
 * runs, so an instance only ever exists with all of its fields set.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkBookmarksPdfPageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnailLeft;

  @NonNull
  public final FrameLayout ivThumbnailLeftContainer;

  @NonNull
  public final ImageView ivThumbnailRight;

  @NonNull
  public final FrameLayout ivThumbnailRightContainer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the same object as rootView, because bind fills it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout zsdkBookmarksPdfPageDialogContainerCl;

  private ZsdkBookmarksPdfPageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnailLeft, @NonNull FrameLayout ivThumbnailLeftContainer,
      @NonNull ImageView ivThumbnailRight, @NonNull FrameLayout ivThumbnailRightContainer,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout zsdkBookmarksPdfPageDialogContainerCl) {
    this.rootView = rootView;
    this.ivThumbnailLeft = ivThumbnailLeft;
    this.ivThumbnailLeftContainer = ivThumbnailLeftContainer;
    this.ivThumbnailRight = ivThumbnailRight;
    this.ivThumbnailRightContainer = ivThumbnailRightContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.zsdkBookmarksPdfPageDialogContainerCl = zsdkBookmarksPdfPageDialogContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBookmarksPdfPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout
    // attributes on the layout's root element are dropped; use the three-argument form when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBookmarksPdfPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set the inflater would return
    // the parent instead of the inflated root that bind needs; the root is added by hand below.
    View root = inflater.inflate(R.layout.zsdk_bookmarks_pdf_page_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBookmarksPdfPageDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_left;
      ImageView ivThumbnailLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLeft == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_left_container;
      FrameLayout ivThumbnailLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLeftContainer == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_right;
      ImageView ivThumbnailRight = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailRight == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_right_container;
      FrameLayout ivThumbnailRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailRightContainer == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view error below.
      ConstraintLayout zsdkBookmarksPdfPageDialogContainerCl = (ConstraintLayout) rootView;

      return new ZsdkBookmarksPdfPageDialogBinding((ConstraintLayout) rootView, ivThumbnailLeft,
          ivThumbnailLeftContainer, ivThumbnailRight, ivThumbnailRightContainer, tvSubTitle,
          tvTitle, zsdkBookmarksPdfPageDialogContainerCl);
    }
    // Example: if tv_title is absent, id still holds R.id.tv_title at the break, so the message
    // ends with that id's full resource name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
