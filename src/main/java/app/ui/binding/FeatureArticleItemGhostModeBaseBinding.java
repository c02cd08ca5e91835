/*
 * Binds the feature_article_item_ghost_mode_base layout, whose root is a MaterialCardView holding
 * five placeholder views. inflate builds the tree and calls bind, which finds each child by ID in
 * a fixed order and stops at the first one that is missing. The results go to a private
 * constructor, and getRoot returns the card. All placeholders, including storyImage, are typed as
 * plain View, so the layout may use any view class for them.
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
import com.google.android.material.card.MaterialCardView;

public final class FeatureArticleItemGhostModeBaseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as View rather than a subclass, so the lookup accepts whatever element the layout
   * uses for this ID.
   */
  @NonNull
  public final View articleExcerptPlaceholder;

  @NonNull
  public final View articleHeaderPlaceholder;

  @NonNull
  public final View articleTimePlaceholder;

  @NonNull
  public final View articleTitlePlaceholder;

  @NonNull
  public final View storyImage;

  /**
   * Reached only from bind, which passes a non-null value for each of the five placeholders.
   */
  private FeatureArticleItemGhostModeBaseBinding(@NonNull MaterialCardView rootView,
      @NonNull View articleExcerptPlaceholder, @NonNull View articleHeaderPlaceholder,
      @NonNull View articleTimePlaceholder, @NonNull View articleTitlePlaceholder,
      @NonNull View storyImage) {
    this.rootView = rootView;
    this.articleExcerptPlaceholder = articleExcerptPlaceholder;
    this.articleHeaderPlaceholder = articleHeaderPlaceholder;
    this.articleTimePlaceholder = articleTimePlaceholder;
    this.articleTitlePlaceholder = articleTitlePlaceholder;
    this.storyImage = storyImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureArticleItemGhostModeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureArticleItemGhostModeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive LayoutParams from it;
    // the view is added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_article_item_ghost_mode_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureArticleItemGhostModeBaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. If
    // article_time_placeholder is absent, the header and excerpt lookups succeed and the break
    // leaves id on article_time_placeholder.
    missingId: {
      id = R.id.article_excerpt_placeholder;
      View articleExcerptPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleExcerptPlaceholder == null) {
        break missingId;
      }

      id = R.id.article_header_placeholder;
      View articleHeaderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleHeaderPlaceholder == null) {
        break missingId;
      }

      id = R.id.article_time_placeholder;
      View articleTimePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleTimePlaceholder == null) {
        break missingId;
      }

      id = R.id.article_title_placeholder;
      View articleTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image;
      View storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new FeatureArticleItemGhostModeBaseBinding((MaterialCardView) rootView,
          articleExcerptPlaceholder, articleHeaderPlaceholder, articleTimePlaceholder,
          articleTitlePlaceholder, storyImage);
    }
    // The message carries the full resource name of the first missing ID rather than its raw
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
