/*
 * Binds the views of the zsdk_conversion_box layout to typed final fields: a button, a close
 * image, a cover image, and issue and publication name texts. They sit under a ConstraintLayout
 * root that is also kept as conversionBoxContainer. The inflate methods produce the root and pass
 * it to bind, which builds the instance once every child is found.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkConversionBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNavigate;

  /**
   * Refers to the root itself, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout conversionBoxContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private ZsdkConversionBoxBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNavigate,
      @NonNull ConstraintLayout conversionBoxContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoverImage, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.btNavigate = btNavigate;
    this.conversionBoxContainer = conversionBoxContainer;
    this.ivClose = ivClose;
    this.ivCoverImage = ivCoverImage;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a view tree itself,
    // and the root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind and
    // getRoot rely on.
    View root = inflater.inflate(R.layout.zsdk_conversion_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkConversionBoxBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_navigate;
      Button btNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btNavigate == null) {
        break missingId;
      }

      // Runs right after the first lookup, so a root of the wrong type throws ClassCastException
      // before the close, cover and text views are checked.
      ConstraintLayout conversionBoxContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      return new ZsdkConversionBoxBinding((ConstraintLayout) rootView, btNavigate,
          conversionBoxContainer, ivClose, ivCoverImage, tvIssueName, tvPublicationName);
    }
    // id holds the lookup that failed; for a missing bt_navigate the message ends in
    // id/bt_navigate, prefixed by its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
