/*
 * Inflates or binds the activity_issue_list layout into typed references for its fragment
 * container, list, select-all bar, swipe-to-refresh wrapper, app bar and error view. The app bar
 * and error view are wrapped in their own binding classes built from the found views. Both inflate
 * overloads go through bind, which resolves the six ids in order and throws at the first absent
 * one, naming it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IssueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Host view for a fragment; the binding only finds the container and attaches no fragment to it.
   */
  @NonNull
  public final FragmentContainerView filterMenuContainerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SelectAllView selectAllView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarBinding toolbarIssueListId;

  /**
   * ErrorViewBinding built from the view found under viewstub_error_view; that id must be present
   * when bind runs or bind throws.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private IssueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView filterMenuContainerView,
      @NonNull RecyclerView recyclerView, @NonNull SelectAllView selectAllView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarBinding toolbarIssueListId,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.filterMenuContainerView = filterMenuContainerView;
    this.recyclerView = recyclerView;
    this.selectAllView = selectAllView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarIssueListId = toolbarIssueListId;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name and layout name differ: this binding inflates activity_issue_list, detached,
    // and attaches it only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueListBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A break keeps id at the failed lookup; if toolbar_issue_list_id is missing, the four views
    // before it are found and then dropped and the message names toolbar_issue_list_id.
    missingId: {
      id = R.id.filter_menu_container_view;
      FragmentContainerView filterMenuContainerView = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuContainerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      SelectAllView selectAllView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_list_id;
      View toolbarIssueListId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIssueListId == null) {
        break missingId;
      }
      // This nested bind runs before the error view lookup, so an exception from it surfaces ahead
      // of a missing viewstub_error_view and is not turned into the missing-id message.
      AppBarBinding binding_toolbarIssueListId = AppBarBinding.bind(toolbarIssueListId);

      id = R.id.viewstub_error_view;
      View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IssueListBinding((ConstraintLayout) rootView, filterMenuContainerView,
          recyclerView, selectAllView, swipeRefreshLayout, binding_toolbarIssueListId,
          binding_viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
