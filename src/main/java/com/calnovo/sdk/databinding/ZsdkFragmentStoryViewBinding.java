/*
 * Keeps typed references to a story page's free-articles banner, scroll container, progress bar
 * and ReaderWebView, and exposes the RelativeLayout root again as rlBackground. The inflate
 * overloads build the zsdk_fragment_story_view layout and pass its root to bind, the one place
 * where the views are found. bind checks the four children in a fixed order and throws on the
 * first one it cannot find, so a binding always holds all of them.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.view.FreeArticlesAvailableView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;

/**
 * Binding for a story page of the HTML reader; the root is the background that takes the theme.
 */
public final class ZsdkFragmentStoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final FreeArticlesAvailableView articlesAvailableView;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReaderWebView readerWebview;

  private ZsdkFragmentStoryViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBackground, @NonNull FreeArticlesAvailableView articlesAvailableView, @NonNull NestedScrollView contentNestedScrollView, @NonNull ProgressBar progressBar, @NonNull ReaderWebView readerWebview) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.articlesAvailableView = articlesAvailableView;
    this.contentNestedScrollView = contentNestedScrollView;
    this.progressBar = progressBar;
    this.readerWebview = readerWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the view is added to it only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup. A break out of this labelled block therefore
    // carries the id of the first missing view to the exception below.
    missingId: {
      id = R.id.articles_available_view;
      // findChildViewById searches all descendants of rootView but not rootView itself, and
      // returns null for a root that is not a ViewGroup.
      FreeArticlesAvailableView articlesAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (articlesAvailableView == null) {
        break missingId;
      }

      id = R.id.content_nested_scroll_view;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reader_webview;
      ReaderWebView readerWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerWebview == null) {
        break missingId;
      }

      // The background is the root itself, so rlBackground and getRoot return the same
      // RelativeLayout.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      return new ZsdkFragmentStoryViewBinding((RelativeLayout) rootView, rlBackground, articlesAvailableView, contentNestedScrollView, progressBar, readerWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
