/*
 * Binds the zsdk_activity_gallery layout, rooted in a RelativeLayout, to typed fields for its
 * pager, close controls, page-count text and containers. inflate builds the tree and delegates to
 * bind, and bind can also be given a tree built elsewhere. bind checks the seven children in a
 * fixed order and throws on the first missing one, so each field of a returned binding is set.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.GalleryViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A RelativeLayout found by id among the children, separate from the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final LinearLayout lnPhotoGallery;

  @NonNull
  public final TextView tvCloseText;

  @NonNull
  public final TextView tvNumPages;

  /**
   * Assigned through a cast in bind, so the view under view_pager must be a GalleryViewPager or
   * bind throws ClassCastException.
   */
  @NonNull
  public final GalleryViewPager viewPager;

  private ZsdkActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout infoContainer, @NonNull ImageView ivCloseButton,
      @NonNull LinearLayout lnPhotoGallery, @NonNull TextView tvCloseText,
      @NonNull TextView tvNumPages, @NonNull GalleryViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.ivCloseButton = ivCloseButton;
    this.lnPhotoGallery = lnPhotoGallery;
    this.tvCloseText = tvCloseText;
    this.tvNumPages = tvNumPages;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation, so bind always runs on the bare root. A true flag with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.zsdk_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the break jumps to the error path with the first
    // missing view. For example, if info_container is missing after divider was found, the message
    // names info_container.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ln_photo_gallery;
      LinearLayout lnPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (lnPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tv_close_text;
      TextView tvCloseText = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.tv_num_pages;
      TextView tvNumPages = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPages == null) {
        break missingId;
      }

      id = R.id.view_pager;
      GalleryViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ZsdkActivityGalleryBinding((RelativeLayout) rootView, divider, infoContainer,
          ivCloseButton, lnPhotoGallery, tvCloseText, tvNumPages, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
