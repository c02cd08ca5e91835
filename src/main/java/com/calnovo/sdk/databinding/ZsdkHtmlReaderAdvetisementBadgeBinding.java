/*
 * Wraps the advertisement badge layout in an object whose fields give typed access to its card,
 * icon and title. Both inflate overloads inflate the layout and end in bind, which is also the
 * entry point for a view inflated elsewhere. bind either returns a fully populated instance or
 * throws, so every public field is non-null once constructed.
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

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkHtmlReaderAdvetisementBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView advertContainer;

  @NonNull
  public final ImageView advertIcon;

  @NonNull
  public final TextView title;

  private ZsdkHtmlReaderAdvetisementBadgeBinding(@NonNull CardView rootView,
      @NonNull CardView advertContainer, @NonNull ImageView advertIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.advertContainer = advertContainer;
    this.advertIcon = advertIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root receives layout params that suit it; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zsdk_html_reader_advetisement_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container card, so no lookup is made; the cast throws
      // ClassCastException if the layout root is not a CardView.
      CardView advertContainer = (CardView) rootView;

      id = R.id.advert_icon;
      ImageView advertIcon = ViewBindings.findChildViewById(rootView, id);
      // A missing child leaves the labelled block with id still set to the id just tried, for
      // example R.id.advert_icon here, and the code after the block names it in the exception.
      if (advertIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderAdvetisementBadgeBinding((CardView) rootView, advertContainer,
          advertIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
