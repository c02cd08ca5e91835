/*
 * Binds the item_library_single_issue layout, a CardView card for one issue, to typed fields.
 * These cover its cover image, names, options icon, download progress views, error views,
 * downloaded indicator and an included checkable layer. inflate builds the tree and calls bind,
 * which finds seventeen children in alphabetical id order and wraps the included layer in an
 * IssueCheckableLayerBinding. The binding is constructed only when every child is found; the first
 * missing id in that order ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.DownloadProgressButton;

public final class LibrarySingleIssueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View with no cast in bind, so any view type carrying clickable_area is
   * accepted.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final DownloadProgressButton downloadIssueProgressBtn;

  @NonNull
  public final View downloadProgressBackground;

  /**
   * A Group is a ConstraintLayout helper that applies visibility to the views it references. Which
   * views it references is set in the layout, not here.
   */
  @NonNull
  public final Group downloadProgressContainer;

  /**
   * Typed as a plain View like clickableArea, so no cast constrains its type.
   */
  @NonNull
  public final View entitlementRecyclerItemMylibOptionsRl;

  @NonNull
  public final View errorBackground;

  /**
   * This is a second Group, separate from downloadProgressContainer, and is found by id the same
   * way.
   */
  @NonNull
  public final Group errorContainer;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final View issueCardBg;

  /**
   * This is the nested binding for the included checkable layer, not the raw included view.
   */
  @NonNull
  public final IssueCheckableLayerBinding issueCheckableLayerId;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivErrorDownload;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  /**
   * Typed as a plain View with no cast.
   */
  @NonNull
  public final View vIssueDownloadedIndicator;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null. Many
   * neighbouring parameters share the View, TextView or ImageView type. A swapped argument in the
   * call from bind would still compile but wire the wrong view.
   */
  private LibrarySingleIssueBinding(@NonNull CardView rootView, @NonNull View clickableArea,
      @NonNull DownloadProgressButton downloadIssueProgressBtn,
      @NonNull View downloadProgressBackground, @NonNull Group downloadProgressContainer,
      @NonNull View entitlementRecyclerItemMylibOptionsRl, @NonNull View errorBackground,
      @NonNull Group errorContainer, @NonNull TextView errorDescription,
      @NonNull View issueCardBg, @NonNull IssueCheckableLayerBinding issueCheckableLayerId,
      @NonNull ImageView ivCover, @NonNull ImageView ivErrorDownload,
      @NonNull ImageView ivOptions, @NonNull TextView progressDescription,
      @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName,
      @NonNull View vIssueDownloadedIndicator) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.downloadIssueProgressBtn = downloadIssueProgressBtn;
    this.downloadProgressBackground = downloadProgressBackground;
    this.downloadProgressContainer = downloadProgressContainer;
    this.entitlementRecyclerItemMylibOptionsRl = entitlementRecyclerItemMylibOptionsRl;
    this.errorBackground = errorBackground;
    this.errorContainer = errorContainer;
    this.errorDescription = errorDescription;
    this.issueCardBg = issueCardBg;
    this.issueCheckableLayerId = issueCheckableLayerId;
    this.ivCover = ivCover;
    this.ivErrorDownload = ivErrorDownload;
    this.ivOptions = ivOptions;
    this.progressDescription = progressDescription;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
    this.vIssueDownloadedIndicator = vIssueDownloadedIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySingleIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrarySingleIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_library_single_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrarySingleIssueBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each step sets id first, so after a break the error names the lookup that failed. For
      // example, if only iv_options is absent, the twelve lookups before it succeed and the
      // message names iv_options.
      id = R.id.clickable_area;
      final View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.download_issue_progress_btn;
      // This is cast to DownloadProgressButton; a view of another type with this id fails here
      // with ClassCastException.
      final DownloadProgressButton downloadIssueProgressBtn = (DownloadProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadIssueProgressBtn == null) {
        break missingId;
      }

      id = R.id.download_progress_background;
      final View downloadProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBackground == null) {
        break missingId;
      }

      id = R.id.download_progress_container;
      // A Group is looked up by id like any other child, so a layout without it fails here.
      final Group downloadProgressContainer = (Group) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressContainer == null) {
        break missingId;
      }

      id = R.id.entitlement_recycler_item_mylib_options_rl;
      final View entitlementRecyclerItemMylibOptionsRl = ViewBindings.findChildViewById(rootView, id);
      if (entitlementRecyclerItemMylibOptionsRl == null) {
        break missingId;
      }

      id = R.id.error_background;
      final View errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.error_container;
      final Group errorContainer = (Group) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_description;
      final TextView errorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.issue_card_bg;
      final View issueCardBg = ViewBindings.findChildViewById(rootView, id);
      if (issueCardBg == null) {
        break missingId;
      }

      id = R.id.issue_checkable_layer_id;
      // The included layout's root must carry issue_checkable_layer_id. It is found as a plain
      // View, and the null check comes before the nested bind, which takes a non-null view.
      final View issueCheckableLayerId = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckableLayerId == null) {
        break missingId;
      }
      // This is built partway through the sequence. If a later lookup breaks out, the nested
      // binding is discarded along with the other partial results.
      final IssueCheckableLayerBinding binding_issueCheckableLayerId = IssueCheckableLayerBinding.bind(issueCheckableLayerId);

      id = R.id.iv_cover;
      final ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_error_download;
      final ImageView ivErrorDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorDownload == null) {
        break missingId;
      }

      // iv_options is the thirteenth lookup, so it is only reached once the twelve before it have
      // all succeeded.
      id = R.id.iv_options;
      final ImageView ivOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.progress_description;
      final TextView progressDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      final TextView tvIssueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      final TextView tvPublicationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.v_issue_downloaded_indicator;
      final View vIssueDownloadedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIssueDownloadedIndicator == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeed. The root is cast to CardView
      // here, so a root of a different type fails with ClassCastException.
      return new LibrarySingleIssueBinding((CardView) rootView, clickableArea,
          downloadIssueProgressBtn, downloadProgressBackground, downloadProgressContainer,
          entitlementRecyclerItemMylibOptionsRl, errorBackground, errorContainer, errorDescription,
          issueCardBg, binding_issueCheckableLayerId, ivCover, ivErrorDownload, ivOptions,
          progressDescription, tvIssueName, tvPublicationName, vIssueDownloadedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
