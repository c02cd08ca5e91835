/*
 * Binds the issue more-info layout to a holder of its root and twelve child views: a Group, an
 * image view, eight text views, a toolbar and one plain View. inflate creates the tree from its
 * layout resource and hands it to bind. bind checks each id in field order and stops at the first
 * one that is missing. A binding is returned only when all twelve lookups succeed, and its final
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class IssueMoreInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that references other views rather than drawing itself,
   * and setting its visibility applies to the views it references.
   */
  public final Group categoryContainer;

  public final ImageView categoryIcon;

  public final TextView categoryLabel;

  public final TextView country;

  public final TextView description;

  public final TextView frequency;

  public final TextView issueMoreInfoIssueName;

  public final TextView issueMoreInfoPublicationName;

  public final TextView language;

  public final TextView publisher;

  public final CalnovoToolbar toolbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View view;

  private IssueMoreInfoBinding(ConstraintLayout rootView,
      Group categoryContainer, ImageView categoryIcon,
      TextView categoryLabel, TextView country, TextView description,
      TextView frequency, TextView issueMoreInfoIssueName,
      TextView issueMoreInfoPublicationName, TextView language,
      TextView publisher, CalnovoToolbar toolbar, View view) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryLabel = categoryLabel;
    this.country = country;
    this.description = description;
    this.frequency = frequency;
    this.issueMoreInfoIssueName = issueMoreInfoIssueName;
    this.issueMoreInfoPublicationName = issueMoreInfoPublicationName;
    this.language = language;
    this.publisher = publisher;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout parameters from a
   * parent; use the three-argument form when a parent is known.
   */
  public static IssueMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IssueMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout parameters. Attaching is
    // done by addView, which throws a NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_issue_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IssueMoreInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the view that
    // failed. Once one view is missing, views later in the list are not checked.
    missingId: {
      id = R.id.category_container;
      Group categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.issue_more_info_issue_name;
      TextView issueMoreInfoIssueName = ViewBindings.findChildViewById(rootView, id);
      if (issueMoreInfoIssueName == null) {
        break missingId;
      }

      id = R.id.issue_more_info_publication_name;
      TextView issueMoreInfoPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (issueMoreInfoPublicationName == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new IssueMoreInfoBinding((ConstraintLayout) rootView, categoryContainer, categoryIcon,
          categoryLabel, country, description, frequency, issueMoreInfoIssueName,
          issueMoreInfoPublicationName, language, publisher, toolbar, view);
    }
    // Reached only by a break. For example, if every view up to language is found but publisher is
    // not, id is R.id.publisher and the message ends with that id's full resource name. A missing
    // category_container is the one reported even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
