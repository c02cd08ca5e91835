/*
 * Binds a layout rooted at a shimmer container that holds plain views named as ghost versions of
 * magazine profile fields: name, description, category, title and more info. inflate builds the
 * tree and passes the root to bind. bind treats the root itself as the shimmer container field and
 * looks up the ghost views. Two of those views fail the bind when missing; the rest are stored
 * even when null, so callers must null-check those fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

public final class MagazineProfileInfoGhostModeBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * May be null when the inflated layout lacks this id, because the lookup result is stored
   * without a check.
   */
  @Nullable
  public final View categoryGhostMode;

  @Nullable
  public final View isssueCategoryGhostMode;

  @NonNull
  public final View issueNameGhostMode;

  @Nullable
  public final View issueTitleGhostMode;

  @NonNull
  public final View magazineDescriptionGhostMode;

  /**
   * Same object as rootView. It is cast from the root rather than looked up, so it can never be
   * missing.
   */
  @NonNull
  public final ShimmerLayout magazizeProfileInfoGhostModeId;

  @Nullable
  public final View moreInfoGhostMode;

  private MagazineProfileInfoGhostModeBinding(@NonNull ShimmerLayout rootView,
      @Nullable View categoryGhostMode, @Nullable View isssueCategoryGhostMode,
      @NonNull View issueNameGhostMode, @Nullable View issueTitleGhostMode,
      @NonNull View magazineDescriptionGhostMode,
      @NonNull ShimmerLayout magazizeProfileInfoGhostModeId, @Nullable View moreInfoGhostMode) {
    this.rootView = rootView;
    this.categoryGhostMode = categoryGhostMode;
    this.isssueCategoryGhostMode = isssueCategoryGhostMode;
    this.issueNameGhostMode = issueNameGhostMode;
    this.issueTitleGhostMode = issueTitleGhostMode;
    this.magazineDescriptionGhostMode = magazineDescriptionGhostMode;
    this.magazizeProfileInfoGhostModeId = magazizeProfileInfoGhostModeId;
    this.moreInfoGhostMode = moreInfoGhostMode;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's own root. Attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.magazine_profile_info_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding bind(@NonNull View rootView) {
    // Only the issue name and magazine description views are required; the others may be absent.
    int id;
    missingId: {
      // Optional lookups pass the id directly instead of through id, so whenever the block breaks,
      // id holds the id of a required view.
      View categoryGhostMode = ViewBindings.findChildViewById(rootView, R.id.category_ghost_mode);

      View isssueCategoryGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.isssue_category_ghost_mode);

      // First assignment to id. It comes before any break, which keeps id definitely assigned on
      // the error path.
      id = R.id.issue_name_ghost_mode;
      View issueNameGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (issueNameGhostMode == null) {
        break missingId;
      }

      View issueTitleGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.issue_title_ghost_mode);

      id = R.id.magazine_description_ghost_mode;
      View magazineDescriptionGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (magazineDescriptionGhostMode == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-id exception, if the root is not a
      // ShimmerLayout.
      ShimmerLayout magazizeProfileInfoGhostModeId = (ShimmerLayout) rootView;

      View moreInfoGhostMode = ViewBindings.findChildViewById(rootView, R.id.more_info_ghost_mode);

      return new MagazineProfileInfoGhostModeBinding((ShimmerLayout) rootView, categoryGhostMode,
          isssueCategoryGhostMode, issueNameGhostMode, issueTitleGhostMode,
          magazineDescriptionGhostMode, magazizeProfileInfoGhostModeId, moreInfoGhostMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
