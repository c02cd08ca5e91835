/*
 * Binds the filter_issues_dialog_fragment layout, a LinearLayout root holding a
 * FragmentContainerView and a CalnovoBottomSheetHeader. inflate builds the tree and calls bind,
 * which looks up both children by ID. Once both are found it builds the binding around the cast
 * root. If either is missing, it throws a NullPointerException that names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class FilterIssuesDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container a fragment is placed into. This binding only finds the view and does nothing
   * with fragments.
   */
  @NonNull
  public final FragmentContainerView filterFragmentContainerView;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private FilterIssuesDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView filterFragmentContainerView,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.filterFragmentContainerView = filterFragmentContainerView;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterIssuesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; attaching happens below,
    // and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.filter_issues_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterIssuesDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The container is looked up first, so if both IDs are missing the message names
    // filter_fragment_container_view.
    missingId: {
      id = R.id.filter_fragment_container_view;
      FragmentContainerView filterFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (filterFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = ViewBindings.findChildViewById(rootView, id);
      if (zbshHeader == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a LinearLayout, or ClassCastException is
      // thrown.
      return new FilterIssuesDialogFragmentBinding((LinearLayout) rootView,
          filterFragmentContainerView, zbshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
