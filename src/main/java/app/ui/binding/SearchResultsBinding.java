/*
 * Inflates or binds fragment_search_result, whose RelativeLayout root doubles as searchContainer,
 * and exposes its list, a ViewStub and an error view wrapped in ErrorViewBinding. bind looks up
 * recycler_view, then the stub, then the error view, and throws at the first one missing, naming
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app2445.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Held as a ViewStub, so bind needs a view with this id in the hierarchy when it runs.
   */
  @NonNull
  public final ViewStub viewstubEmtpySearchSearchResult;

  @NonNull
  public final ErrorViewBinding viewstubErrorViewSearchResult;

  private SearchResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchContainer,
      @NonNull ViewStub viewstubEmtpySearchSearchResult,
      @NonNull ErrorViewBinding viewstubErrorViewSearchResult) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.viewstubEmtpySearchSearchResult = viewstubEmtpySearchSearchResult;
    this.viewstubErrorViewSearchResult = viewstubErrorViewSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name and layout name differ: this inflates fragment_search_result, attaching it
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A break keeps id at the failed lookup; if recycler_view is found but
    // viewstub_emtpy_search_search_result is not, the message names the stub and the error view is
    // never checked.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the search container.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      // The container cast above runs before the remaining lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException even when later ids are also missing.
      id = R.id.viewstub_emtpy_search_search_result;
      ViewStub viewstubEmtpySearchSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmtpySearchSearchResult == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view_search_result;
      View viewstubErrorViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorViewSearchResult == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorViewSearchResult = ErrorViewBinding.bind(viewstubErrorViewSearchResult);

      // The root is cast a second time here, so rootView and searchContainer refer to the same
      // view.
      return new SearchResultsBinding((RelativeLayout) rootView, recyclerView, searchContainer,
          viewstubEmtpySearchSearchResult, binding_viewstubErrorViewSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
