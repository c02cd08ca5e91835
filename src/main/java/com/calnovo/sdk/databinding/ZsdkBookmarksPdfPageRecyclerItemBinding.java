/*
 * Binds the views of the zsdk_bookmarks_pdf_page_recycler_item layout to typed final fields: a
 * RelativeLayout root holding a bookmark image, a page thumbnail image and a page number text. The
 * inflate methods inflate the layout and pass its root to bind, which resolves the three children
 * in a fixed order and then builds the instance.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkBookmarksPdfPageRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPdfThumbnail;

  @NonNull
  public final TextView tvPageNum;

  private ZsdkBookmarksPdfPageRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivPdfThumbnail,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivPdfThumbnail = ivPdfThumbnail;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBookmarksPdfPageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBookmarksPdfPageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done afterwards by
    // addView, so the value handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.zsdk_bookmarks_pdf_page_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBookmarksPdfPageRecyclerItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order bookmark, thumbnail, page number, so when several views are absent
    // the error names the first one in that order.
    missingId: {
      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_pdf_thumbnail;
      ImageView ivPdfThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ZsdkBookmarksPdfPageRecyclerItemBinding((RelativeLayout) rootView, ivBookmark,
          ivPdfThumbnail, tvPageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
