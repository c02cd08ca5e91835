/*
 * Binds the view_how_to_navigate_item layout to public fields: a ConstraintLayout holding a
 * description text, a divider, an icon and a title text. inflate inflates the layout and passes
 * the result to bind. bind searches for the four children in a set order and throws on the first
 * one it cannot find, so a returned instance never holds a null view.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHowToNavigateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewHowToNavigateItemDescriptionTv;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHowToNavigateItemDividerIv;

  @NonNull
  public final ImageView viewHowToNavigateItemIconIv;

  @NonNull
  public final TextView viewHowToNavigateItemTitleTv;

  private ViewHowToNavigateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewHowToNavigateItemDescriptionTv,
      @NonNull View viewHowToNavigateItemDividerIv,
      @NonNull ImageView viewHowToNavigateItemIconIv,
      @NonNull TextView viewHowToNavigateItemTitleTv) {
    this.rootView = rootView;
    this.viewHowToNavigateItemDescriptionTv = viewHowToNavigateItemDescriptionTv;
    this.viewHowToNavigateItemDividerIv = viewHowToNavigateItemDividerIv;
    this.viewHowToNavigateItemIconIv = viewHowToNavigateItemIconIv;
    this.viewHowToNavigateItemTitleTv = viewHowToNavigateItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHowToNavigateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHowToNavigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true the view is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_how_to_navigate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHowToNavigateItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so the exception below names the view that was
    // missing. For example, a missing icon leaves id at view_how_to_navigate_item_icon_iv and the
    // title lookup is skipped.
    missingId: {
      id = R.id.view_how_to_navigate_item_description_tv;
      TextView viewHowToNavigateItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (viewHowToNavigateItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.view_how_to_navigate_item_divider_iv;
      View viewHowToNavigateItemDividerIv = ViewBindings.findChildViewById(rootView, id);
      if (viewHowToNavigateItemDividerIv == null) {
        break missingId;
      }

      id = R.id.view_how_to_navigate_item_icon_iv;
      ImageView viewHowToNavigateItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (viewHowToNavigateItemIconIv == null) {
        break missingId;
      }

      id = R.id.view_how_to_navigate_item_title_tv;
      TextView viewHowToNavigateItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (viewHowToNavigateItemTitleTv == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewHowToNavigateItemBinding((ConstraintLayout) rootView,
          viewHowToNavigateItemDescriptionTv, viewHowToNavigateItemDividerIv,
          viewHowToNavigateItemIconIv, viewHowToNavigateItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
