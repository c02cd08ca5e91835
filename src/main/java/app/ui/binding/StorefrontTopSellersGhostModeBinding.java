/*
 * Binds the storefront_top_sellers_ghost_mode layout: a ConstraintLayout root holding the views
 * featured_title, featured_view_all, top_sellers_title and top_sellers_view_all, plus six article
 * slots. Each slot is wrapped in its own IssueRecyclerItemGhostModeBinding. inflate creates the
 * tree and passes it to bind. bind checks every required id in turn and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it did not find. The
 * four title and view-all views are kept as plain View, so bind checks only that they are present,
 * not their class.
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

public final class StorefrontTopSellersGhostModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View featuredTitle;

  @NonNull
  public final View featuredViewAll;

  /**
   * Each of the six slot fields holds a nested binding built from the child view with the matching
   * id, not the child view itself. The fields are declared in alphabetical order of their names,
   * not in slot order.
   */
  @NonNull
  public final IssueRecyclerItemGhostModeBinding fifthThinFeatureArticle;

  @NonNull
  public final IssueRecyclerItemGhostModeBinding firstThinFeatureArticle;

  @NonNull
  public final IssueRecyclerItemGhostModeBinding fourthThinFeatureArticle;

  @NonNull
  public final IssueRecyclerItemGhostModeBinding secondThinFeatureArticle;

  @NonNull
  public final IssueRecyclerItemGhostModeBinding sixthThinFeatureArticle;

  /**
   * Same object as rootView, cast to ConstraintLayout inside bind.
   */
  @NonNull
  public final ConstraintLayout storefrontTopSellersGhostModeId;

  @NonNull
  public final IssueRecyclerItemGhostModeBinding thirdThinFeatureArticle;

  @NonNull
  public final View topSellersTitle;

  @NonNull
  public final View topSellersViewAll;

  private StorefrontTopSellersGhostModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View featuredTitle, @NonNull View featuredViewAll,
      @NonNull IssueRecyclerItemGhostModeBinding fifthThinFeatureArticle,
      @NonNull IssueRecyclerItemGhostModeBinding firstThinFeatureArticle,
      @NonNull IssueRecyclerItemGhostModeBinding fourthThinFeatureArticle,
      @NonNull IssueRecyclerItemGhostModeBinding secondThinFeatureArticle,
      @NonNull IssueRecyclerItemGhostModeBinding sixthThinFeatureArticle,
      @NonNull ConstraintLayout storefrontTopSellersGhostModeId,
      @NonNull IssueRecyclerItemGhostModeBinding thirdThinFeatureArticle,
      @NonNull View topSellersTitle, @NonNull View topSellersViewAll) {
    this.rootView = rootView;
    this.featuredTitle = featuredTitle;
    this.featuredViewAll = featuredViewAll;
    this.fifthThinFeatureArticle = fifthThinFeatureArticle;
    this.firstThinFeatureArticle = firstThinFeatureArticle;
    this.fourthThinFeatureArticle = fourthThinFeatureArticle;
    this.secondThinFeatureArticle = secondThinFeatureArticle;
    this.sixthThinFeatureArticle = sixthThinFeatureArticle;
    this.storefrontTopSellersGhostModeId = storefrontTopSellersGhostModeId;
    this.thirdThinFeatureArticle = thirdThinFeatureArticle;
    this.topSellersTitle = topSellersTitle;
    this.topSellersViewAll = topSellersViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontTopSellersGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontTopSellersGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root and the parent only lends
    // layout parameters. addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.storefront_top_sellers_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontTopSellersGhostModeBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical id order: featured_title, featured_view_all, fifth, first,
    // fourth, second, sixth, then third and the two top_sellers ids. So if both
    // second_thin_feature_article and third_thin_feature_article are missing, the exception names
    // second. If first and fifth are both missing, it names fifth.
    int id;
    missingId: {
      id = R.id.featured_title;
      View featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.featured_view_all;
      View featuredViewAll = ViewBindings.findChildViewById(rootView, id);
      if (featuredViewAll == null) {
        break missingId;
      }

      id = R.id.fifth_thin_feature_article;
      View fifthThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (fifthThinFeatureArticle == null) {
        break missingId;
      }
      // Each slot binding is created right after its view is found. A later missing id therefore
      // still throws after earlier nested binds have already run.
      IssueRecyclerItemGhostModeBinding binding_fifthThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(fifthThinFeatureArticle);

      id = R.id.first_thin_feature_article;
      View firstThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (firstThinFeatureArticle == null) {
        break missingId;
      }
      IssueRecyclerItemGhostModeBinding binding_firstThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(firstThinFeatureArticle);

      id = R.id.fourth_thin_feature_article;
      View fourthThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (fourthThinFeatureArticle == null) {
        break missingId;
      }
      IssueRecyclerItemGhostModeBinding binding_fourthThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(fourthThinFeatureArticle);

      id = R.id.second_thin_feature_article;
      View secondThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (secondThinFeatureArticle == null) {
        break missingId;
      }
      IssueRecyclerItemGhostModeBinding binding_secondThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(secondThinFeatureArticle);

      id = R.id.sixth_thin_feature_article;
      View sixthThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (sixthThinFeatureArticle == null) {
        break missingId;
      }
      IssueRecyclerItemGhostModeBinding binding_sixthThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(sixthThinFeatureArticle);

      // The root cast falls between the sixth and third slots, so a wrong root type throws
      // ClassCastException only after the first seven lookups succeed.
      ConstraintLayout storefrontTopSellersGhostModeId = (ConstraintLayout) rootView;

      id = R.id.third_thin_feature_article;
      View thirdThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (thirdThinFeatureArticle == null) {
        break missingId;
      }
      IssueRecyclerItemGhostModeBinding binding_thirdThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(thirdThinFeatureArticle);

      id = R.id.top_sellers_title;
      View topSellersTitle = ViewBindings.findChildViewById(rootView, id);
      if (topSellersTitle == null) {
        break missingId;
      }

      id = R.id.top_sellers_view_all;
      View topSellersViewAll = ViewBindings.findChildViewById(rootView, id);
      if (topSellersViewAll == null) {
        break missingId;
      }

      // Argument order follows the constructor's alphabetical parameter list, so the slot bindings
      // are passed fifth, first, fourth, second, sixth, third. Swapping two would store a slot
      // under the wrong field without any error.
      return new StorefrontTopSellersGhostModeBinding((ConstraintLayout) rootView, featuredTitle,
          featuredViewAll, binding_fifthThinFeatureArticle, binding_firstThinFeatureArticle,
          binding_fourthThinFeatureArticle, binding_secondThinFeatureArticle,
          binding_sixthThinFeatureArticle, storefrontTopSellersGhostModeId,
          binding_thirdThinFeatureArticle, topSellersTitle, topSellersViewAll);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
