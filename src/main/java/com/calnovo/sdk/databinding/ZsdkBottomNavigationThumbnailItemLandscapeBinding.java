/*
 * Binds the views of the zsdk_bottom_navigation_thumbnail_item_landscape layout to typed final
 * fields: a card, an inner ConstraintLayout, left and right thumbnail images and a folio number
 * text, all under a ConstraintLayout root. Both inflate methods go through bind. Bind must find
 * all five children before it builds an instance.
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

public final class ZsdkBottomNavigationThumbnailItemLandscapeBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; every public field is a child found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnailLeft;

  @NonNull
  public final ImageView ivThumbnailRight;

  @NonNull
  public final ConstraintLayout llLandscThumbnailsCont;

  @NonNull
  public final CardView thumbnailNavCont;

  @NonNull
  public final TextView tvFolioNumber;

  private ZsdkBottomNavigationThumbnailItemLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnailLeft, @NonNull ImageView ivThumbnailRight,
      @NonNull ConstraintLayout llLandscThumbnailsCont, @NonNull CardView thumbnailNavCont,
      @NonNull TextView tvFolioNumber) {
    this.rootView = rootView;
    this.ivThumbnailLeft = ivThumbnailLeft;
    this.ivThumbnailRight = ivThumbnailRight;
    this.llLandscThumbnailsCont = llLandscThumbnailsCont;
    this.thumbnailNavCont = thumbnailNavCont;
    this.tvFolioNumber = tvFolioNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBottomNavigationThumbnailItemLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the inflater ignores layout attributes
    // on the root element; pass a parent to the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBottomNavigationThumbnailItemLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the inflated root rather than the
    // parent; that root is what getRoot later returns.
    View root = inflater.inflate(R.layout.zsdk_bottom_navigation_thumbnail_item_landscape, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBottomNavigationThumbnailItemLandscapeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_left;
      ImageView ivThumbnailLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLeft == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_right;
      ImageView ivThumbnailRight = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailRight == null) {
        break missingId;
      }

      id = R.id.ll_landsc_thumbnails_cont;
      // The lookup result is taken as the declared field type, so a view with this id but of
      // another class throws ClassCastException here instead of a missing-view error.
      ConstraintLayout llLandscThumbnailsCont = ViewBindings.findChildViewById(rootView, id);
      if (llLandscThumbnailsCont == null) {
        break missingId;
      }

      id = R.id.thumbnail_nav_cont;
      CardView thumbnailNavCont = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailNavCont == null) {
        break missingId;
      }

      id = R.id.tv_folio_number;
      TextView tvFolioNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFolioNumber == null) {
        break missingId;
      }

      return new ZsdkBottomNavigationThumbnailItemLandscapeBinding((ConstraintLayout) rootView,
          ivThumbnailLeft, ivThumbnailRight, llLandscThumbnailsCont, thumbnailNavCont,
          tvFolioNumber);
    }
    // getResourceName turns the last id tried into its package:type/entry name, so a missing
    // tv_folio_number shows up as an id/tv_folio_number name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
