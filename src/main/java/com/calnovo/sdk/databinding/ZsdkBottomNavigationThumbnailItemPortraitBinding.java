/*
 * Binds the views of the zsdk_bottom_navigation_thumbnail_item_portrait layout to typed final
 * fields: one thumbnail image, a page container, a card and a folio number text. These are found
 * by id under a ConstraintLayout root, and that root is also exposed as pagesPortraitContainer.
 * Both inflate methods hand the inflated root to bind, the only caller of the private constructor.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkBottomNavigationThumbnailItemPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnailLeft;

  @NonNull
  public final ConstraintLayout pageThumbnailContainer;

  /**
   * Same object as rootView; bind assigns it from the cast root, so it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout pagesPortraitContainer;

  @NonNull
  public final CardView thumbnailOverviewCont;

  @NonNull
  public final TextView tvFolioNumber;

  private ZsdkBottomNavigationThumbnailItemPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnailLeft, @NonNull ConstraintLayout pageThumbnailContainer,
      @NonNull ConstraintLayout pagesPortraitContainer, @NonNull CardView thumbnailOverviewCont,
      @NonNull TextView tvFolioNumber) {
    this.rootView = rootView;
    this.ivThumbnailLeft = ivThumbnailLeft;
    this.pageThumbnailContainer = pageThumbnailContainer;
    this.pagesPortraitContainer = pagesPortraitContainer;
    this.thumbnailOverviewCont = thumbnailOverviewCont;
    this.tvFolioNumber = tvFolioNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBottomNavigationThumbnailItemPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBottomNavigationThumbnailItemPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, which keeps root
    // pointing at the inflated layout rather than at the parent.
    View root = inflater.inflate(R.layout.zsdk_bottom_navigation_thumbnail_item_portrait, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBottomNavigationThumbnailItemPortraitBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_left;
      ImageView ivThumbnailLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLeft == null) {
        break missingId;
      }

      id = R.id.page_thumbnail_container;
      ConstraintLayout pageThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnailContainer == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.page_thumbnail_container; the cast is the only
      // step that can fail at this point, and a non-ConstraintLayout root throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout pagesPortraitContainer = (ConstraintLayout) rootView;

      id = R.id.thumbnail_overview_cont;
      CardView thumbnailOverviewCont = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOverviewCont == null) {
        break missingId;
      }

      id = R.id.tv_folio_number;
      TextView tvFolioNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFolioNumber == null) {
        break missingId;
      }

      return new ZsdkBottomNavigationThumbnailItemPortraitBinding((ConstraintLayout) rootView,
          ivThumbnailLeft, pageThumbnailContainer, pagesPortraitContainer, thumbnailOverviewCont,
          tvFolioNumber);
    }
    // Example: with only thumbnail_overview_cont absent, the break happens with id set to it, so
    // the message names that id and tv_folio_number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
