/*
 * Binds the fragment_categories layout: a RelativeLayout root with a nested container, a
 * GridRecyclerView, a SwipeRefreshLayout and an included error view. inflate creates the tree and
 * passes it to bind. bind finds the four children in order and wraps the included view in an
 * ErrorViewBinding before constructing this binding. A missing child stops bind with a
 * NullPointerException naming that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.view.GridRecyclerView;

public final class CategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoriesContainer;

  @NonNull
  public final GridRecyclerView categoriesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCategories;

  /**
   * This holds a binding, not a View, so callers reach the included error layout through the
   * fields of ErrorViewBinding.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private CategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoriesContainer,
      @NonNull GridRecyclerView categoriesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCategories,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.swipeRefreshLayoutCategories = swipeRefreshLayoutCategories;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and parent supplies only layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.categories_container;
      // This container is looked up among the root's children rather than taken from the root, so
      // it need not be the root view.
      final RelativeLayout categoriesContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      final GridRecyclerView categoriesRecyclerView = (GridRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_categories;
      final SwipeRefreshLayout swipeRefreshLayoutCategories = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCategories == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // This is found as a plain View because its concrete type is handled by ErrorViewBinding.
      // The null check must come before the nested bind, which takes a non-null view.
      final View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      // The nested binding is created from the found view and stored in place of that view.
      final ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new CategoriesBinding((RelativeLayout) rootView, categoriesContainer,
          categoriesRecyclerView, swipeRefreshLayoutCategories, binding_viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
