/*
 * Binds the PDF reader view layout, a ConstraintLayout root containing a bookmark animation, a
 * ReaderBottomBar, a loading ProgressBar, a coordinator, a PdfReaderControl and two included
 * layouts. The included pages bottom sheet and error view are each located as a plain View and
 * wrapped in PdfPagesBottomSheetBinding and ErrorViewBinding, which then become fields. bind walks
 * the ids in field order and returns only when every view is present; otherwise it throws a
 * NullPointerException naming the first missing id. transitionsContainer and rootView refer to the
 * same root object.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkAnimation;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderControl;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar;
import app.ui.binding.ErrorViewBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkPdfReaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkAnimation bookmarkAnimation;

  @NonNull
  public final ReaderBottomBar bottomBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PdfPagesBottomSheetBinding pdfPagesBottomSheet;

  @NonNull
  public final CoordinatorLayout pdfReaderContainerCoordinator;

  @NonNull
  public final PdfReaderControl pdfReaderController;

  @NonNull
  public final ConstraintLayout transitionsContainer;

  @NonNull
  public final ErrorViewBinding zsdkErrorViewId;

  private ZsdkPdfReaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkAnimation bookmarkAnimation, @NonNull ReaderBottomBar bottomBar,
      @NonNull ProgressBar pbLoading, @NonNull PdfPagesBottomSheetBinding pdfPagesBottomSheet,
      @NonNull CoordinatorLayout pdfReaderContainerCoordinator,
      @NonNull PdfReaderControl pdfReaderController, @NonNull ConstraintLayout transitionsContainer,
      @NonNull ErrorViewBinding zsdkErrorViewId) {
    this.rootView = rootView;
    this.bookmarkAnimation = bookmarkAnimation;
    this.bottomBar = bottomBar;
    this.pbLoading = pbLoading;
    this.pdfPagesBottomSheet = pdfPagesBottomSheet;
    this.pdfReaderContainerCoordinator = pdfReaderContainerCoordinator;
    this.pdfReaderController = pdfReaderController;
    this.transitionsContainer = transitionsContainer;
    this.zsdkErrorViewId = zsdkErrorViewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkPdfReaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkPdfReaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used for its layout params. It is added
    // afterwards only when attachToParent is true, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.zsdk_pdf_reader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkPdfReaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups writes its id before searching, so after a break id identifies the
    // failed lookup. A failure at R.id.pdf_reader_controller, for example, means the five lookups
    // before it succeeded and the error view was never searched for.
    missingId: {
      id = R.id.bookmark_animation;
      BookmarkAnimation bookmarkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ReaderBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pdf_pages_bottom_sheet;
      View pdfPagesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pdfPagesBottomSheet == null) {
        break missingId;
      }
      // The sheet binding is built before the remaining lookups run, so if a later id is missing
      // it is created but never returned.
      PdfPagesBottomSheetBinding binding_pdfPagesBottomSheet = PdfPagesBottomSheetBinding.bind(pdfPagesBottomSheet);

      id = R.id.pdf_reader_container_coordinator;
      CoordinatorLayout pdfReaderContainerCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (pdfReaderContainerCoordinator == null) {
        break missingId;
      }

      id = R.id.pdf_reader_controller;
      PdfReaderControl pdfReaderController = ViewBindings.findChildViewById(rootView, id);
      if (pdfReaderController == null) {
        break missingId;
      }

      // The root doubles as transitionsContainer; it is cast, not searched for, and must be a
      // ConstraintLayout or a ClassCastException is thrown.
      ConstraintLayout transitionsContainer = (ConstraintLayout) rootView;

      id = R.id.zsdk_error_view_id;
      View zsdkErrorViewId = ViewBindings.findChildViewById(rootView, id);
      if (zsdkErrorViewId == null) {
        break missingId;
      }
      // The error view is wrapped last, just before construction, only after every other child has
      // been found.
      ErrorViewBinding binding_zsdkErrorViewId = ErrorViewBinding.bind(zsdkErrorViewId);

      return new ZsdkPdfReaderViewBinding((ConstraintLayout) rootView, bookmarkAnimation, bottomBar,
          pbLoading, binding_pdfPagesBottomSheet, pdfReaderContainerCoordinator,
          pdfReaderController, transitionsContainer, binding_zsdkErrorViewId);
    }
    // getResourceName turns the raw int id into the resource's full name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
