/*
 * Keeps typed references to the thank-you page's callback button, issue image, close text, issue
 * name and date text, and thank-you text, and exposes the RelativeLayout root again as
 * rlBackground. The inflate overloads build the zsdk_fragment_thank_you_for_reading layout and
 * pass its root to bind, which callers may also use on an existing view. bind looks up the five
 * children in a fixed order and throws on the first one that is absent, so no binding exists with
 * a missing view.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Binding for the thank-you page at the end of an issue; the root is the background that takes the theme.
 */
public final class ZsdkFragmentThankYouForReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final Button btnGoToThankYouForReadingCallback;

  @NonNull
  public final ImageView ivThankYouIssueImage;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvIssueNameAndDate;

  @NonNull
  public final TextView tvThankYouForReading;

  private ZsdkFragmentThankYouForReadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBackground, @NonNull Button btnGoToThankYouForReadingCallback, @NonNull ImageView ivThankYouIssueImage, @NonNull TextView tvClose, @NonNull TextView tvIssueNameAndDate, @NonNull TextView tvThankYouForReading) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.btnGoToThankYouForReadingCallback = btnGoToThankYouForReadingCallback;
    this.ivThankYouIssueImage = ivThankYouIssueImage;
    this.tvClose = tvClose;
    this.tvIssueNameAndDate = tvIssueNameAndDate;
    this.tvThankYouForReading = tvThankYouForReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // The root is added to parent by hand only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.zsdk_fragment_thank_you_for_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break skips the constructor with id still holding the failed id.
    // Later ids are never searched, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_go_to_thank_you_for_reading_callback;
      Button btnGoToThankYouForReadingCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToThankYouForReadingCallback == null) {
        break missingId;
      }

      id = R.id.iv_thank_you_issue_image;
      ImageView ivThankYouIssueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYouIssueImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_issue_name_and_date;
      TextView tvIssueNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueNameAndDate == null) {
        break missingId;
      }

      id = R.id.tv_thank_you_for_reading;
      TextView tvThankYouForReading = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouForReading == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the background is taken from the root
      // by a cast. The cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      return new ZsdkFragmentThankYouForReadingBinding((RelativeLayout) rootView, rlBackground, btnGoToThankYouForReadingCallback, ivThankYouIssueImage, tvClose, tvIssueNameAndDate, tvThankYouForReading);
    }
    // getResourceName yields the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
