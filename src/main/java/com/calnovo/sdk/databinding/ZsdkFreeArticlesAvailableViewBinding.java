/*
 * Keeps typed references to the free-articles banner's background view and its text, under a
 * RelativeLayout root. The inflate overloads build the zsdk_free_articles_available_view layout
 * and pass its root to bind. bind finds both children and throws if either is absent.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the metered-paywall "free articles available" banner: a tinted background
 * behind the info text.
 */
public final class ZsdkFreeArticlesAvailableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View freeArticlesBackground;

  @NonNull
  public final TextView freeArticlesText;

  private ZsdkFreeArticlesAvailableViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View freeArticlesBackground, @NonNull TextView freeArticlesText) {
    this.rootView = rootView;
    this.freeArticlesBackground = freeArticlesBackground;
    this.freeArticlesText = freeArticlesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while inflating. The view is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_free_articles_available_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding bind(@NonNull View rootView) {
    int id;
    // The background is looked up before the text, and a break leaves id at the first lookup that
    // failed, which the exception then names.
    missingId: {
      id = R.id.free_articles_background;
      View freeArticlesBackground = ViewBindings.findChildViewById(rootView, id);
      if (freeArticlesBackground == null) {
        break missingId;
      }

      id = R.id.free_articles_text;
      TextView freeArticlesText = ViewBindings.findChildViewById(rootView, id);
      if (freeArticlesText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ZsdkFreeArticlesAvailableViewBinding((RelativeLayout) rootView,
          freeArticlesBackground, freeArticlesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
