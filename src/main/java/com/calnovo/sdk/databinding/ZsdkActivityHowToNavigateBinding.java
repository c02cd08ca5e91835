/*
 * Binds the zsdk_activity_how_to_navigate layout, a ConstraintLayout root with a RecyclerView of
 * items, a Toolbar and an optional LinearLayout container. inflate builds the tree and calls bind,
 * which requires the list and toolbar but accepts a missing container.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkActivityHowToNavigateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only nullable field in this class. Callers must check it before use, since bind stores
   * whatever the lookup returns.
   */
  @Nullable
  public final LinearLayout activityHowToNavigateContainerLl;

  @NonNull
  public final RecyclerView activityHowToNavigateItemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ZsdkActivityHowToNavigateBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout activityHowToNavigateContainerLl,
      @NonNull RecyclerView activityHowToNavigateItemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityHowToNavigateContainerLl = activityHowToNavigateContainerLl;
    this.activityHowToNavigateItemsRv = activityHowToNavigateItemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityHowToNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityHowToNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent throws on
    // addView below.
    View root = inflater.inflate(R.layout.zsdk_activity_how_to_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityHowToNavigateBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookup below never assigns id or breaks, so a missing container cannot reach
    // the error path. id is first set by the list lookup.
    missingId: {
      // The container is optional and may be absent from the layout.
      LinearLayout activityHowToNavigateContainerLl = ViewBindings.findChildViewById(rootView,
          R.id.activity_how_to_navigate_container_ll);

      // The items list is checked before the toolbar, so if both are missing the message names
      // activity_how_to_navigate_items_rv.
      id = R.id.activity_how_to_navigate_items_rv;
      RecyclerView activityHowToNavigateItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (activityHowToNavigateItemsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ZsdkActivityHowToNavigateBinding((ConstraintLayout) rootView,
          activityHowToNavigateContainerLl, activityHowToNavigateItemsRv, toolbar);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
