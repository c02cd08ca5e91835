/*
 * Binds the issue_recycler_item_ghost_mode layout, whose MaterialCardView root holds two
 * guidelines and three views typed only as View. Both inflate overloads go through bind. bind
 * checks the five IDs in a fixed order and throws naming the first one not found, so every field
 * of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.card.MaterialCardView;

public final class IssueRecyclerItemGhostModeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Guideline found under the ID eighty; bind requires it even though it only positions siblings.
   */
  @NonNull
  public final Guideline eighty;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View issueName;

  @NonNull
  public final View publicationCover;

  @NonNull
  public final View publicationName;

  @NonNull
  public final Guideline sixty;

  private IssueRecyclerItemGhostModeBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline eighty, @NonNull View issueName, @NonNull View publicationCover,
      @NonNull View publicationName, @NonNull Guideline sixty) {
    this.rootView = rootView;
    this.eighty = eighty;
    this.issueName = issueName;
    this.publicationCover = publicationCover;
    this.publicationName = publicationName;
    this.sixty = sixty;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueRecyclerItemGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueRecyclerItemGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_recycler_item_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemGhostModeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Order matters only for reporting. For example, if publication_cover and sixty are both
    // absent, bind breaks at publication_cover and only that name appears in the error.
    missingId: {
      id = R.id.eighty;
      Guideline eighty = ViewBindings.findChildViewById(rootView, id);
      if (eighty == null) {
        break missingId;
      }

      id = R.id.issue_name;
      View issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.publication_cover;
      View publicationCover = ViewBindings.findChildViewById(rootView, id);
      if (publicationCover == null) {
        break missingId;
      }

      id = R.id.publication_name;
      View publicationName = ViewBindings.findChildViewById(rootView, id);
      if (publicationName == null) {
        break missingId;
      }

      id = R.id.sixty;
      Guideline sixty = ViewBindings.findChildViewById(rootView, id);
      if (sixty == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView here. The two guidelines go in parameter order,
      // eighty first and sixty last, with the three views between them.
      return new IssueRecyclerItemGhostModeBinding((MaterialCardView) rootView, eighty, issueName,
          publicationCover, publicationName, sixty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
