/*
 * Wraps the inflated HTML reader screen, whose root is a TocLayout, and gives typed access to its
 * toolbar, pager, bottom bar, overlays and two nested layout bindings. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each required child once. bind either
 * returns an instance with every field set or throws. All fields are final and set only in the
 * private constructor, so an instance never holds a missing view.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.view.ConversionBoxView;
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkAnimation;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;

public final class ZsdkActivityHtmlReaderBinding implements ViewBinding {
  @NonNull
  private final TocLayout rootView;

  @NonNull
  public final AdvertisementBadge advertBadge;

  /**
   * Nested binding for the included unlock panel, built by
   * ZsdkArticlePreviewUnlockViewBinding.bind from the child found under article_preview_unlock, so
   * its own views are reached through this object rather than as one plain View.
   */
  @NonNull
  public final ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock;

  @NonNull
  public final BookmarkAnimation bookmarkAnimation;

  @NonNull
  public final ReaderBottomBar bottomBar;

  @NonNull
  public final ConversionBoxView conversionBox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding built by NavViewTocListBinding.bind from the child with id
   * nav_view_toc_list_id; any exception that bind throws propagates out of this class's bind.
   */
  @NonNull
  public final NavViewTocListBinding navViewTocListId;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so
   * tocLayout and getRoot() always return one instance.
   */
  @NonNull
  public final TocLayout tocLayout;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final ViewPager viewpager;

  private ZsdkActivityHtmlReaderBinding(@NonNull TocLayout rootView,
      @NonNull AdvertisementBadge advertBadge,
      @NonNull ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock,
      @NonNull BookmarkAnimation bookmarkAnimation, @NonNull ReaderBottomBar bottomBar,
      @NonNull ConversionBoxView conversionBox, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NavViewTocListBinding navViewTocListId, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlBottom, @NonNull TocLayout tocLayout, @NonNull CalnovoToolbar toolbar,
      @NonNull FrameLayout viewPagerContainer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.advertBadge = advertBadge;
    this.articlePreviewUnlock = articlePreviewUnlock;
    this.bookmarkAnimation = bookmarkAnimation;
    this.bottomBar = bottomBar;
    this.conversionBox = conversionBox;
    this.coordinatorLayout = coordinatorLayout;
    this.navViewTocListId = navViewTocListId;
    this.relativeLayout = relativeLayout;
    this.rlBottom = rlBottom;
    this.tocLayout = tocLayout;
    this.toolbar = toolbar;
    this.viewPagerContainer = viewPagerContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, but passing parent still lets the inflater build the
    // root's layout params from it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.zsdk_activity_html_reader, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.advert_badge;
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // error names the first in that order, e.g. advert_badge before toolbar.
      AdvertisementBadge advertBadge = ViewBindings.findChildViewById(rootView, id);
      if (advertBadge == null) {
        break missingId;
      }

      id = R.id.article_preview_unlock;
      View articlePreviewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (articlePreviewUnlock == null) {
        break missingId;
      }
      // The nested bind runs right away, so a problem inside the included layout surfaces here,
      // before the remaining lookups are tried.
      ZsdkArticlePreviewUnlockViewBinding binding_articlePreviewUnlock = ZsdkArticlePreviewUnlockViewBinding.bind(articlePreviewUnlock);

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

      id = R.id.conversion_box;
      ConversionBoxView conversionBox = ViewBindings.findChildViewById(rootView, id);
      if (conversionBox == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nav_view_toc_list_id;
      View navViewTocListId = ViewBindings.findChildViewById(rootView, id);
      if (navViewTocListId == null) {
        break missingId;
      }
      NavViewTocListBinding binding_navViewTocListId = NavViewTocListBinding.bind(navViewTocListId);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // No lookup for tocLayout: the root is the TocLayout, and a root of another type fails this
      // cast with ClassCastException instead of the missing-view error.
      TocLayout tocLayout = (TocLayout) rootView;

      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups and both nested binds succeeded; the root is passed
      // twice, once as rootView and once as tocLayout.
      return new ZsdkActivityHtmlReaderBinding((TocLayout) rootView, advertBadge,
          binding_articlePreviewUnlock, bookmarkAnimation, bottomBar, conversionBox,
          coordinatorLayout, binding_navViewTocListId, relativeLayout, rlBottom, tocLayout, toolbar,
          viewPagerContainer, viewpager);
    }
    // getResourceName returns the full package:type/entry name, so a missing toolbar gives a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A runtime exception, so callers of inflate and bind need no throws clause; it means the
    // layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
