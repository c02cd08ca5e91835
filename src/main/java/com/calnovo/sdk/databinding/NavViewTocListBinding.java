/*
 * Holds typed references to the views of the nav_view_toc_list layout, whose root is a
 * NavigationView. Callers get an instance in one of two ways: inflate builds the view tree and
 * hands it to bind, or they call bind directly on a tree they already have. bind looks up each
 * required child by id in a fixed order and throws as soon as one is missing, so an instance
 * exists only when every field is set.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavViewTocListBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final ImageView clearTocSearch;

  @NonNull
  public final ImageView magnifier;

  @NonNull
  public final RecyclerView navDrawerRecyclerView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot return the
   * same NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tocEmptySearch;

  @NonNull
  public final TextInputEditText tocSearchView;

  @NonNull
  public final View tocSearchViewBg;

  @NonNull
  public final TextView tocTitle;

  @NonNull
  public final Toolbar tocToolbar;

  @NonNull
  public final NestedScrollView tocWrapper;

  private NavViewTocListBinding(@NonNull NavigationView rootView,
      @NonNull ImageView clearTocSearch, @NonNull ImageView magnifier,
      @NonNull RecyclerView navDrawerRecyclerView, @NonNull NavigationView navView,
      @NonNull TextView tocEmptySearch, @NonNull TextInputEditText tocSearchView,
      @NonNull View tocSearchViewBg, @NonNull TextView tocTitle, @NonNull Toolbar tocToolbar,
      @NonNull NestedScrollView tocWrapper) {
    this.rootView = rootView;
    this.clearTocSearch = clearTocSearch;
    this.magnifier = magnifier;
    this.navDrawerRecyclerView = navDrawerRecyclerView;
    this.navView = navView;
    this.tocEmptySearch = tocEmptySearch;
    this.tocSearchView = tocSearchView;
    this.tocSearchViewBg = tocSearchViewBg;
    this.tocTitle = tocTitle;
    this.tocToolbar = tocToolbar;
    this.tocWrapper = tocWrapper;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewTocListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewTocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so bind receives the bare root either way.
    View root = inflater.inflate(R.layout.nav_view_toc_list, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewTocListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labelled block therefore
    // leaves id holding the first view that was not found, and the later lookups never run.
    missingId: {
      id = R.id.clearTocSearch;
      ImageView clearTocSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearTocSearch == null) {
        break missingId;
      }

      id = R.id.magnifier;
      ImageView magnifier = ViewBindings.findChildViewById(rootView, id);
      if (magnifier == null) {
        break missingId;
      }

      id = R.id.nav_drawer_recycler_view;
      RecyclerView navDrawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerRecyclerView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. If rootView is not a NavigationView,
      // this throws ClassCastException instead of the missing-id error.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.tocEmptySearch;
      TextView tocEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (tocEmptySearch == null) {
        break missingId;
      }

      id = R.id.tocSearchView;
      TextInputEditText tocSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tocSearchView == null) {
        break missingId;
      }

      id = R.id.tocSearchViewBg;
      View tocSearchViewBg = ViewBindings.findChildViewById(rootView, id);
      if (tocSearchViewBg == null) {
        break missingId;
      }

      id = R.id.toc_title;
      TextView tocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tocTitle == null) {
        break missingId;
      }

      id = R.id.toc_toolbar;
      Toolbar tocToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tocToolbar == null) {
        break missingId;
      }

      id = R.id.tocWrapper;
      NestedScrollView tocWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tocWrapper == null) {
        break missingId;
      }

      return new NavViewTocListBinding((NavigationView) rootView, clearTocSearch, magnifier,
          navDrawerRecyclerView, navView, tocEmptySearch, tocSearchView, tocSearchViewBg, tocTitle,
          tocToolbar, tocWrapper);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tocEmptySearch yields a message ending in id/tocEmptySearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
