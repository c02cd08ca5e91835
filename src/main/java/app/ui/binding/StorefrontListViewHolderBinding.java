/*
 * Wraps the storefront_list_view_holder layout, whose root view is itself the only bound view.
 * inflate builds the tree and passes it to bind. bind casts the root and stores it twice, once as
 * the root and once as the titledRecyclerView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView;

/**
 * Binds storefront_list_view_holder. The layout is just one TitledCalnovoRecyclerView with no
 * required children, so there is no missing-id path.
 */
public final class StorefrontListViewHolderBinding implements ViewBinding {
  @NonNull
  private final TitledCalnovoRecyclerView rootView;

  @NonNull
  public final TitledCalnovoRecyclerView titledRecyclerView;

  private StorefrontListViewHolderBinding(@NonNull TitledCalnovoRecyclerView rootView,
      @NonNull TitledCalnovoRecyclerView titledRecyclerView) {
    this.rootView = rootView;
    this.titledRecyclerView = titledRecyclerView;
  }

  @Override
  @NonNull
  public TitledCalnovoRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.storefront_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontListViewHolderBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, and casting null succeeds, so without this check a
    // null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException; no child lookup is needed
    // because the field is the root itself.
    TitledCalnovoRecyclerView titledRecyclerView = (TitledCalnovoRecyclerView) rootView;

    return new StorefrontListViewHolderBinding((TitledCalnovoRecyclerView) rootView,
        titledRecyclerView);
  }
}
