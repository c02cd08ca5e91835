/*
 * View binding for the toolbar layout: inflate or bind looks up each required child once, keeps it
 * in a final field, and getRoot returns the layout's root; callers then use the fields directly
 * instead of searching the view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

/**
 * Binds zinio_toolbar, the title, image, search view and action buttons CalnovoToolbar inflates
 * into itself.
 */
public final class ZinioToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is non-null once a binding exists, because bind refuses to build one
   * otherwise.
   */
  @NonNull
  public final ImageButton toolbarActionBack;

  @NonNull
  public final ImageButton toolbarActionEdit;

  @NonNull
  public final ImageButton toolbarActionFilter;

  @NonNull
  public final ImageButton toolbarActionFollowPublication;

  @NonNull
  public final ImageButton toolbarActionShare;

  @NonNull
  public final ImageButton toolbarActionSort;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The appcompat SearchView, not the framework one, as the import shows.
   */
  @NonNull
  public final SearchView topSearchview;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ZinioToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton toolbarActionBack, @NonNull ImageButton toolbarActionEdit,
      @NonNull ImageButton toolbarActionFilter,
      @NonNull ImageButton toolbarActionFollowPublication,
      @NonNull ImageButton toolbarActionShare, @NonNull ImageButton toolbarActionSort,
      @NonNull ImageView toolbarImage, @NonNull TextView toolbarTitle,
      @NonNull SearchView topSearchview) {
    this.rootView = rootView;
    this.toolbarActionBack = toolbarActionBack;
    this.toolbarActionEdit = toolbarActionEdit;
    this.toolbarActionFilter = toolbarActionFilter;
    this.toolbarActionFollowPublication = toolbarActionFollowPublication;
    this.toolbarActionShare = toolbarActionShare;
    this.toolbarActionSort = toolbarActionSort;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
    this.topSearchview = topSearchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ZinioToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZinioToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, since inflate with attach set would return the
    // parent instead of the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.zinio_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZinioToolbarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a view is missing it still holds that view's id for the
    // message.
    int id;
    // The labelled block lets any missing view jump straight to the error below; only completing
    // every lookup returns a binding.
    missingId: {
      id = R.id.toolbar_action_back;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageButton toolbarActionBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionBack == null) {
        break missingId;
      }

      id = R.id.toolbar_action_edit;
      ImageButton toolbarActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_action_filter;
      ImageButton toolbarActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_action_follow_publication;
      ImageButton toolbarActionFollowPublication = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionFollowPublication == null) {
        break missingId;
      }

      id = R.id.toolbar_action_share;
      ImageButton toolbarActionShare = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionShare == null) {
        break missingId;
      }

      id = R.id.toolbar_action_sort;
      ImageButton toolbarActionSort = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionSort == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_searchview;
      SearchView topSearchview = ViewBindings.findChildViewById(rootView, id);
      if (topSearchview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ZinioToolbarBinding((LinearLayout) rootView, toolbarActionBack,
          toolbarActionEdit, toolbarActionFilter, toolbarActionFollowPublication,
          toolbarActionShare, toolbarActionSort, toolbarImage, toolbarTitle, topSearchview);
    }
    // Only the first missing id, in lookup order, is reported; getResourceName gives its full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
