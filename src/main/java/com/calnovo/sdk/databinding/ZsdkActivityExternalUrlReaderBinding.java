/*
 * Binds the zsdk_activity_external_url_reader layout, a ConstraintLayout root holding one
 * ReaderWebView, so callers reach the web view through a typed field. inflate builds the tree and
 * passes it to bind, which throws if reader_webview is absent.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkActivityExternalUrlReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderWebView readerWebview;

  private ZsdkActivityExternalUrlReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderWebView readerWebview) {
    this.rootView = rootView;
    this.readerWebview = readerWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityExternalUrlReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityExternalUrlReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done after inflation, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_activity_external_url_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityExternalUrlReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search lets the error path below name reader_webview when it is
      // missing.
      id = R.id.reader_webview;
      ReaderWebView readerWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ZsdkActivityExternalUrlReaderBinding((ConstraintLayout) rootView, readerWebview);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
