/*
 * Binds a library list item that shows a front cover image, an issue name and a publication name,
 * plus an included covers section. inflate and bind share one path. bind finds the four views in
 * order, wraps the included section in its own binding, and throws on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class ItemLibraryPublicationIssuesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included covers section; that section's inner views are reached through
   * this field.
   */
  public final EntitlementsByTitleCoversBinding entitlementsByTitleCoversId;

  public final ImageView ivCoverFront;

  public final TextView tvIssueName;

  public final TextView tvPublicationName;

  private ItemLibraryPublicationIssuesBinding(RelativeLayout rootView,
      EntitlementsByTitleCoversBinding entitlementsByTitleCoversId,
      ImageView ivCoverFront, TextView tvIssueName,
      TextView tvPublicationName) {
    this.rootView = rootView;
    this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
    this.ivCoverFront = ivCoverFront;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLibraryPublicationIssuesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.entitlements_by_title_covers_id;
      View entitlementsByTitleCoversId = ViewBindings.findChildViewById(rootView, R.id.entitlements_by_title_covers_id);
      if (entitlementsByTitleCoversId == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the covers
      // section is therefore reported by that binding before this one checks the cover image or
      // the text views.
      EntitlementsByTitleCoversBinding binding_entitlementsByTitleCoversId = EntitlementsByTitleCoversBinding.bind(entitlementsByTitleCoversId);

      id = R.id.iv_cover_front;
      ImageView ivCoverFront = ViewBindings.findChildViewById(rootView, R.id.iv_cover_front);
      if (ivCoverFront == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, R.id.tv_issue_name);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, R.id.tv_publication_name);
      if (tvPublicationName == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemLibraryPublicationIssuesBinding((RelativeLayout) rootView,
          binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
    }
    // Only reached by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
