/*
 * Binds the pdf_pages_bottom_sheet layout, a ConstraintLayout root holding a RecyclerView and a
 * handle image. inflate builds the tree and calls bind, which searches for both children in turn
 * and throws, naming the first one it cannot find.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfPagesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView navigationRecyclerView;

  @NonNull
  public final ImageView pdfNavigationHandle;

  /**
   * Not a separate child: bind sets it to the root view, so it and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pdfPagesBottomSheetId;

  private PdfPagesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView navigationRecyclerView, @NonNull ImageView pdfNavigationHandle,
      @NonNull ConstraintLayout pdfPagesBottomSheetId) {
    this.rootView = rootView;
    this.navigationRecyclerView = navigationRecyclerView;
    this.pdfNavigationHandle = pdfNavigationHandle;
    this.pdfPagesBottomSheetId = pdfPagesBottomSheetId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so bind sees the same
    // tree either way, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_pages_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPagesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries the id of the failed lookup to the error path.
    // navigation_recycler_view is checked first, so if both views are missing it is the one
    // reported.
    missingId: {
      id = R.id.navigation_recycler_view;
      RecyclerView navigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecyclerView == null) {
        break missingId;
      }

      id = R.id.pdf_navigation_handle;
      ImageView pdfNavigationHandle = ViewBindings.findChildViewById(rootView, id);
      if (pdfNavigationHandle == null) {
        break missingId;
      }

      // If the layout's root is some other type, casting it throws ClassCastException rather than
      // the missing-id error.
      ConstraintLayout pdfPagesBottomSheetId = (ConstraintLayout) rootView;

      return new PdfPagesBottomSheetBinding((ConstraintLayout) rootView, navigationRecyclerView,
          pdfNavigationHandle, pdfPagesBottomSheetId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
