/*
 * Inflates the activity_magazine_profile layout and collects its views into final public fields,
 * so callers get typed references without repeated lookups. Both inflate overloads end in bind.
 * bind searches below a CoordinatorLayout root for each child by resource ID and wraps five
 * included layouts in their own binding classes. It calls the private constructor only once every
 * required view has been found. Five views are looked up as optional and may be left null; any
 * other absent view ends binding with a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView;
import com.calnovo.core.presentation.view.CalnovoToolbar;

/**
 * Instances come only from bind, since the constructor is private, and the fields hold the views
 * found when bind ran; they are not refreshed if the tree changes later.
 */
public final class MagazineProfileBinding implements ViewBinding {
  /**
   * Same object as the coordinatorLayout field, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nullable because bind looks it up without any missing-view check, so callers must test it for
   * null, and its absence never triggers the error.
   */
  @Nullable
  public final ScrollView activityIssueDetailScroll;

  /**
   * Nested binding built from the view with ID buttons_view; its own bind runs inside this class's
   * bind, before any later view here is looked up.
   */
  @NonNull
  public final IssueButtonsViewBinding buttonsView;

  /**
   * The layout root itself rather than a child: bind casts rootView instead of searching for it,
   * so it is never null and is the same view getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @Nullable
  public final Guideline coverGuideline;

  @NonNull
  public final Barrier descriptionBarrier;

  @Nullable
  public final Barrier informationSeparatorBarrier;

  /**
   * Declared as a plain View, so any view class under information_separator_view is accepted.
   */
  @NonNull
  public final View informationSeparatorView;

  @Nullable
  public final Barrier informationSeparatorViewBarrier;

  @NonNull
  public final TextView issueCategory;

  @NonNull
  public final LinearLayout issueCategoryContainer;

  @NonNull
  public final ImageView issueCategoryIcon;

  @NonNull
  public final TextView issueDescription;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final TextView issueName;

  @Nullable
  public final TextView issuePublicationName;

  /**
   * Two included layouts share StorefrontTopSellersGhostModeBinding; this one and
   * recommendationsListGhostMode are bound from different IDs.
   */
  @NonNull
  public final StorefrontTopSellersGhostModeBinding issuesListGhostMode;

  /**
   * Nested binding for the magazine_info_ghost_mode include, created the same way as buttonsView.
   */
  @NonNull
  public final MagazineProfileInfoGhostModeBinding magazineInfoGhostMode;

  @NonNull
  public final CalnovoToolbar magazineProfileToolbar;

  @NonNull
  public final TextView moreButton;

  /**
   * Plain View like informationSeparatorView, so the concrete type of the promo container is not
   * constrained.
   */
  @NonNull
  public final View promoBoxContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TitledCalnovoRecyclerView recentIssuesRecyclerview;

  @NonNull
  public final StorefrontTopSellersGhostModeBinding recommendationsListGhostMode;

  /**
   * Required, unlike the information separator barriers, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier recommendationsListGhostModeBarrier;

  @NonNull
  public final TitledCalnovoRecyclerView recommendedIssuesRecyclerview;

  @NonNull
  public final TitledCalnovoRecyclerView specialIssuesRecyclerview;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final TitledCalnovoRecyclerView tocList;

  @NonNull
  public final TocGhostModeBinding tocListGhostMode;

  @NonNull
  public final Barrier tocListGhostModeBarrier;

  @NonNull
  public final RelativeLayout vatBoxContainer;

  @NonNull
  public final TextView vatInfo;

  /**
   * Stores the arguments without checks; the non-null fields rely on bind having already rejected
   * every absent required view.
   */
  private MagazineProfileBinding(@NonNull CoordinatorLayout rootView,
      @Nullable ScrollView activityIssueDetailScroll, @NonNull IssueButtonsViewBinding buttonsView,
      @NonNull CoordinatorLayout coordinatorLayout, @Nullable Guideline coverGuideline,
      @NonNull Barrier descriptionBarrier, @Nullable Barrier informationSeparatorBarrier,
      @NonNull View informationSeparatorView, @Nullable Barrier informationSeparatorViewBarrier,
      @NonNull TextView issueCategory, @NonNull LinearLayout issueCategoryContainer,
      @NonNull ImageView issueCategoryIcon, @NonNull TextView issueDescription,
      @NonNull ImageView issueImage, @NonNull TextView issueName,
      @Nullable TextView issuePublicationName,
      @NonNull StorefrontTopSellersGhostModeBinding issuesListGhostMode,
      @NonNull MagazineProfileInfoGhostModeBinding magazineInfoGhostMode,
      @NonNull CalnovoToolbar magazineProfileToolbar, @NonNull TextView moreButton,
      @NonNull View promoBoxContainer, @NonNull TextView promoText,
      @NonNull TitledCalnovoRecyclerView recentIssuesRecyclerview,
      @NonNull StorefrontTopSellersGhostModeBinding recommendationsListGhostMode,
      @NonNull Barrier recommendationsListGhostModeBarrier,
      @NonNull TitledCalnovoRecyclerView recommendedIssuesRecyclerview,
      @NonNull TitledCalnovoRecyclerView specialIssuesRecyclerview,
      @NonNull TextView specialTitle, @NonNull TitledCalnovoRecyclerView tocList,
      @NonNull TocGhostModeBinding tocListGhostMode,
      @NonNull Barrier tocListGhostModeBarrier, @NonNull RelativeLayout vatBoxContainer,
      @NonNull TextView vatInfo) {
    this.rootView = rootView;
    this.activityIssueDetailScroll = activityIssueDetailScroll;
    this.buttonsView = buttonsView;
    this.coordinatorLayout = coordinatorLayout;
    this.coverGuideline = coverGuideline;
    this.descriptionBarrier = descriptionBarrier;
    this.informationSeparatorBarrier = informationSeparatorBarrier;
    this.informationSeparatorView = informationSeparatorView;
    this.informationSeparatorViewBarrier = informationSeparatorViewBarrier;
    this.issueCategory = issueCategory;
    this.issueCategoryContainer = issueCategoryContainer;
    this.issueCategoryIcon = issueCategoryIcon;
    this.issueDescription = issueDescription;
    this.issueImage = issueImage;
    this.issueName = issueName;
    this.issuePublicationName = issuePublicationName;
    this.issuesListGhostMode = issuesListGhostMode;
    this.magazineInfoGhostMode = magazineInfoGhostMode;
    this.magazineProfileToolbar = magazineProfileToolbar;
    this.moreButton = moreButton;
    this.promoBoxContainer = promoBoxContainer;
    this.promoText = promoText;
    this.recentIssuesRecyclerview = recentIssuesRecyclerview;
    this.recommendationsListGhostMode = recommendationsListGhostMode;
    this.recommendationsListGhostModeBarrier = recommendationsListGhostModeBarrier;
    this.recommendedIssuesRecyclerview = recommendedIssuesRecyclerview;
    this.specialIssuesRecyclerview = specialIssuesRecyclerview;
    this.specialTitle = specialTitle;
    this.tocList = tocList;
    this.tocListGhostMode = tocListGhostMode;
    this.tocListGhostModeBarrier = tocListGhostModeBarrier;
    this.vatBoxContainer = vatBoxContainer;
    this.vatInfo = vatInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the inflated root have nothing to resolve against
   * and are not applied.
   */
  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, while a non-null parent still lets the inflater build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above stays attached to parent.
    return bind(root);
  }

  /**
   * Each lookup result is cast to the declared field type, so a view of a different class under a
   * known ID throws ClassCastException at that assignment rather than the missing-view error.
   */
  @NonNull
  public static MagazineProfileBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id for the error
    // below; optional views may be null.
    int id;
    missingId: {
      // Looked up without assigning id or checking for null, so its absence is never reported and
      // the constructor simply receives null.
      ScrollView activityIssueDetailScroll = ViewBindings.findChildViewById(rootView, R.id.activity_issue_detail_scroll);

      id = R.id.buttons_view;
      View buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to the nested binding's bind, which
      // resolves the include's own children.
      IssueButtonsViewBinding binding_buttonsView = IssueButtonsViewBinding.bind(buttonsView);

      // This cast runs only after buttons_view was found, so a root of another type that lacks
      // buttons_view is reported as a missing view rather than a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      Guideline coverGuideline = ViewBindings.findChildViewById(rootView, R.id.cover_guideline);

      id = R.id.description_barrier;
      Barrier descriptionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      // Optional, handled like activityIssueDetailScroll.
      Barrier informationSeparatorBarrier = ViewBindings.findChildViewById(rootView, R.id.information_separator_barrier);

      id = R.id.information_separator_view;
      View informationSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (informationSeparatorView == null) {
        break missingId;
      }

      Barrier informationSeparatorViewBarrier = ViewBindings.findChildViewById(rootView, R.id.information_separator_view_barrier);

      // Checks run in this fixed order and stop at the first failure: if issue_name and vat_info
      // are both absent, only issue_name is reported.
      id = R.id.issue_category;
      TextView issueCategory = ViewBindings.findChildViewById(rootView, id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.issue_category_container;
      LinearLayout issueCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryContainer == null) {
        break missingId;
      }

      id = R.id.issue_category_icon;
      ImageView issueCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryIcon == null) {
        break missingId;
      }

      id = R.id.issue_description;
      TextView issueDescription = ViewBindings.findChildViewById(rootView, id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      // Optional text view; the constructor receives null when it is absent.
      TextView issuePublicationName = ViewBindings.findChildViewById(rootView, R.id.issue_publication_name);

      id = R.id.issues_list_ghost_mode;
      View issuesListGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (issuesListGhostMode == null) {
        break missingId;
      }
      StorefrontTopSellersGhostModeBinding binding_issuesListGhostMode = StorefrontTopSellersGhostModeBinding.bind(issuesListGhostMode);

      id = R.id.magazine_info_ghost_mode;
      View magazineInfoGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (magazineInfoGhostMode == null) {
        break missingId;
      }
      MagazineProfileInfoGhostModeBinding binding_magazineInfoGhostMode = MagazineProfileInfoGhostModeBinding.bind(magazineInfoGhostMode);

      id = R.id.magazine_profile_toolbar;
      CalnovoToolbar magazineProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (magazineProfileToolbar == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.promo_box_container;
      View promoBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoBoxContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.recent_issues_recyclerview;
      TitledCalnovoRecyclerView recentIssuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recentIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.recommendations_list_ghost_mode;
      View recommendationsListGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsListGhostMode == null) {
        break missingId;
      }
      StorefrontTopSellersGhostModeBinding binding_recommendationsListGhostMode = StorefrontTopSellersGhostModeBinding.bind(recommendationsListGhostMode);

      id = R.id.recommendations_list_ghost_mode_barrier;
      Barrier recommendationsListGhostModeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsListGhostModeBarrier == null) {
        break missingId;
      }

      id = R.id.recommended_issues_recyclerview;
      TitledCalnovoRecyclerView recommendedIssuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendedIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.special_issues_recyclerview;
      TitledCalnovoRecyclerView specialIssuesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (specialIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.toc_list;
      TitledCalnovoRecyclerView tocList = ViewBindings.findChildViewById(rootView, id);
      if (tocList == null) {
        break missingId;
      }

      id = R.id.toc_list_ghost_mode;
      View tocListGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (tocListGhostMode == null) {
        break missingId;
      }
      TocGhostModeBinding binding_tocListGhostMode = TocGhostModeBinding.bind(tocListGhostMode);

      id = R.id.toc_list_ghost_mode_barrier;
      Barrier tocListGhostModeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tocListGhostModeBarrier == null) {
        break missingId;
      }

      id = R.id.vat_box_container;
      RelativeLayout vatBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (vatBoxContainer == null) {
        break missingId;
      }

      id = R.id.vat_info;
      TextView vatInfo = ViewBindings.findChildViewById(rootView, id);
      if (vatInfo == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the second cast of rootView cannot fail
      // because the same cast already succeeded for coordinatorLayout.
      return new MagazineProfileBinding((CoordinatorLayout) rootView, activityIssueDetailScroll,
          binding_buttonsView, coordinatorLayout, coverGuideline, descriptionBarrier,
          informationSeparatorBarrier, informationSeparatorView, informationSeparatorViewBarrier,
          issueCategory, issueCategoryContainer, issueCategoryIcon, issueDescription, issueImage,
          issueName, issuePublicationName, binding_issuesListGhostMode, binding_magazineInfoGhostMode,
          magazineProfileToolbar, moreButton, promoBoxContainer, promoText, recentIssuesRecyclerview,
          binding_recommendationsListGhostMode, recommendationsListGhostModeBarrier, recommendedIssuesRecyclerview,
          specialIssuesRecyclerview, specialTitle, tocList, binding_tocListGhostMode,
          tocListGhostModeBarrier, vatBoxContainer, vatInfo);
    }
    // getResourceName gives the package:type/entry form, so a missing vat_info is reported with a
    // name ending in ":id/vat_info".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
