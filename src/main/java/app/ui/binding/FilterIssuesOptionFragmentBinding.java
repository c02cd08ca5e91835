/*
 * Binds the filter_issues_option_fragment layout, whose only required child is the list under
 * filter_recycler_items. inflate builds the tree and hands the root to bind, which returns the
 * binding or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class FilterIssuesOptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerItems;

  private FilterIssuesOptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecyclerItems) {
    this.rootView = rootView;
    this.filterRecyclerItems = filterRecyclerItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterIssuesOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when parent is given; attaching on request is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_issues_option_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterIssuesOptionFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // With a single lookup, reaching the code after this block always means filter_recycler_items
    // was not found under rootView.
    missingId: {
      id = R.id.filter_recycler_items;
      RecyclerView filterRecyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerItems == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      return new FilterIssuesOptionFragmentBinding((ConstraintLayout) rootView, filterRecyclerItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
