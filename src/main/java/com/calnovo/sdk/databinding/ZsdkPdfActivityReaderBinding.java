/*
 * Binds the PDF reader activity layout, whose root is a TocLayout holding a coordinator, a toolbar
 * with its title, a PdfReaderView and an included table-of-contents list. bind resolves each child
 * by id in field order. The list is first found as a plain View and then wrapped in a
 * NavViewTocListBinding, so callers reach its inner views through navViewTocListId. The root is
 * stored twice, as rootView for getRoot and as tocLayout, and any missing child stops binding with
 * a NullPointerException naming its id.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkPdfActivityReaderBinding implements ViewBinding {
  @NonNull
  private final TocLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NavViewTocListBinding navViewTocListId;

  @NonNull
  public final Toolbar pdfToolbar;

  @NonNull
  public final TextView pdfToolbarTitle;

  @NonNull
  public final PdfReaderView readerView;

  @NonNull
  public final TocLayout tocLayout;

  private ZsdkPdfActivityReaderBinding(@NonNull TocLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NavViewTocListBinding navViewTocListId,
      @NonNull Toolbar pdfToolbar, @NonNull TextView pdfToolbarTitle,
      @NonNull PdfReaderView readerView, @NonNull TocLayout tocLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.navViewTocListId = navViewTocListId;
    this.pdfToolbar = pdfToolbar;
    this.pdfToolbarTitle = pdfToolbarTitle;
    this.readerView = readerView;
    this.tocLayout = tocLayout;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkPdfActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkPdfActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the root is attached solely by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_pdf_activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkPdfActivityReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nav_view_toc_list_id;
      // This view is typed as View because only the included layout's own binding needs its inner
      // structure. The null check runs first, so NavViewTocListBinding.bind only ever receives a
      // non-null view.
      View navViewTocListId = ViewBindings.findChildViewById(rootView, id);
      if (navViewTocListId == null) {
        break missingId;
      }
      NavViewTocListBinding binding_navViewTocListId = NavViewTocListBinding.bind(navViewTocListId);

      id = R.id.pdf_toolbar;
      Toolbar pdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbar == null) {
        break missingId;
      }

      id = R.id.pdf_toolbar_title;
      TextView pdfToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbarTitle == null) {
        break missingId;
      }

      id = R.id.reader_view;
      PdfReaderView readerView = ViewBindings.findChildViewById(rootView, id);
      if (readerView == null) {
        break missingId;
      }

      // tocLayout is the root, cast rather than looked up. A root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      TocLayout tocLayout = (TocLayout) rootView;

      return new ZsdkPdfActivityReaderBinding((TocLayout) rootView, coordinatorLayout,
          binding_navViewTocListId, pdfToolbar, pdfToolbarTitle, readerView, tocLayout);
    }
    // id still holds the last id assigned, so the message names the first missing view. For
    // example, it names R.id.pdf_toolbar when the coordinator and list were found but the toolbar
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
