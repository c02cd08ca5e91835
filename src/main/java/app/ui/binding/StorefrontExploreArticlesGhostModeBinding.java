/*
 * Binds the storefront_explore_articles_ghost_mode layout, whose four required children are
 * included layouts, each exposed through its own FeatureArticleItemGhostModeBaseBinding. bind
 * finds each include by ID and wraps it at once before moving on. The first ID not found stops the
 * process and is named in the thrown exception. Fields, constructor parameters and lookups follow
 * the alphabetical order of the names, first, fourth, second, third, not numeric order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class StorefrontExploreArticlesGhostModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the include under first_explore_article. The four article fields share one type, so
   * only the ID tells them apart.
   */
  @NonNull
  public final FeatureArticleItemGhostModeBaseBinding firstExploreArticle;

  @NonNull
  public final FeatureArticleItemGhostModeBaseBinding fourthExploreArticle;

  @NonNull
  public final FeatureArticleItemGhostModeBaseBinding secondExploreArticle;

  @NonNull
  public final FeatureArticleItemGhostModeBaseBinding thirdExploreArticle;

  private StorefrontExploreArticlesGhostModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureArticleItemGhostModeBaseBinding firstExploreArticle,
      @NonNull FeatureArticleItemGhostModeBaseBinding fourthExploreArticle,
      @NonNull FeatureArticleItemGhostModeBaseBinding secondExploreArticle,
      @NonNull FeatureArticleItemGhostModeBaseBinding thirdExploreArticle) {
    this.rootView = rootView;
    this.firstExploreArticle = firstExploreArticle;
    this.fourthExploreArticle = fourthExploreArticle;
    this.secondExploreArticle = secondExploreArticle;
    this.thirdExploreArticle = thirdExploreArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontExploreArticlesGhostModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontExploreArticlesGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storefront_explore_articles_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontExploreArticlesGhostModeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run first, fourth, second, third. For example, if second_explore_article is missing,
    // the first and fourth includes have already been found and wrapped. The break then leaves id
    // at second_explore_article, and the error names it.
    missingId: {
      id = R.id.first_explore_article;
      View firstExploreArticle = ViewBindings.findChildViewById(rootView, id);
      if (firstExploreArticle == null) {
        break missingId;
      }
      // Wrapping happens right after each successful lookup, so a nested binding is built only for
      // an include that was found.
      FeatureArticleItemGhostModeBaseBinding binding_firstExploreArticle = FeatureArticleItemGhostModeBaseBinding.bind(firstExploreArticle);

      id = R.id.fourth_explore_article;
      View fourthExploreArticle = ViewBindings.findChildViewById(rootView, id);
      if (fourthExploreArticle == null) {
        break missingId;
      }
      FeatureArticleItemGhostModeBaseBinding binding_fourthExploreArticle = FeatureArticleItemGhostModeBaseBinding.bind(fourthExploreArticle);

      id = R.id.second_explore_article;
      View secondExploreArticle = ViewBindings.findChildViewById(rootView, id);
      if (secondExploreArticle == null) {
        break missingId;
      }
      FeatureArticleItemGhostModeBaseBinding binding_secondExploreArticle = FeatureArticleItemGhostModeBaseBinding.bind(secondExploreArticle);

      id = R.id.third_explore_article;
      View thirdExploreArticle = ViewBindings.findChildViewById(rootView, id);
      if (thirdExploreArticle == null) {
        break missingId;
      }
      FeatureArticleItemGhostModeBaseBinding binding_thirdExploreArticle = FeatureArticleItemGhostModeBaseBinding.bind(thirdExploreArticle);

      // Arguments go in the order first, fourth, second, third to match the constructor. All four
      // have the same type, so a swap would compile and bind the wrong article slot.
      return new StorefrontExploreArticlesGhostModeBinding((ConstraintLayout) rootView,
          binding_firstExploreArticle, binding_fourthExploreArticle, binding_secondExploreArticle,
          binding_thirdExploreArticle);
    }
    // Converts the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
