/*
 * Binds the reader bottom bar layout, a ConstraintLayout holding four ReaderBottomBarButton views
 * and a ProgressBar, and exposes them as public final fields. inflate creates the layout and
 * delegates to bind. bind looks each child up by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The root appears twice: as rootView, returned
 * by getRoot, and as the readerBottomBar field.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBarButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkHtmlReaderBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderBottomBarButton bookmarks;

  @NonNull
  public final ProgressBar bottomBarProgress;

  @NonNull
  public final ReaderBottomBarButton contents;

  @NonNull
  public final ReaderBottomBarButton readMode;

  @NonNull
  public final ConstraintLayout readerBottomBar;

  @NonNull
  public final ReaderBottomBarButton textTools;

  private ZsdkHtmlReaderBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderBottomBarButton bookmarks, @NonNull ProgressBar bottomBarProgress,
      @NonNull ReaderBottomBarButton contents, @NonNull ReaderBottomBarButton readMode,
      @NonNull ConstraintLayout readerBottomBar, @NonNull ReaderBottomBarButton textTools) {
    this.rootView = rootView;
    this.bookmarks = bookmarks;
    this.bottomBarProgress = bottomBarProgress;
    this.contents = contents;
    this.readMode = readMode;
    this.readerBottomBar = readerBottomBar;
    this.textTools = textTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent only supplies layout params; attaching
    // happens through addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.zsdk_html_reader_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this labelled block it still
    // holds the id of the missing view. The code after the block turns that id into a resource
    // name for the message. Example: if bookmarks and bottom_bar_progress are found but contents
    // is not, id equals R.id.contents and the message names that entry.
    missingId: {
      id = R.id.bookmarks;
      ReaderBottomBarButton bookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bookmarks == null) {
        break missingId;
      }

      id = R.id.bottom_bar_progress;
      ProgressBar bottomBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarProgress == null) {
        break missingId;
      }

      id = R.id.contents;
      ReaderBottomBarButton contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.read_mode;
      ReaderBottomBarButton readMode = ViewBindings.findChildViewById(rootView, id);
      if (readMode == null) {
        break missingId;
      }

      // No lookup is made for the bar itself: it is the root, cast to ConstraintLayout. This
      // throws ClassCastException for any other root type.
      ConstraintLayout readerBottomBar = (ConstraintLayout) rootView;

      id = R.id.text_tools;
      ReaderBottomBarButton textTools = ViewBindings.findChildViewById(rootView, id);
      if (textTools == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderBottomBarBinding((ConstraintLayout) rootView, bookmarks,
          bottomBarProgress, contents, readMode, readerBottomBar, textTools);
    }
    // getResourceName expands the raw int id into its full resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
