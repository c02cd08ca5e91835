/*
 * Gives typed access to the list and the included toolbar of the activity_third_party_libraries
 * layout. The inflate overloads build the tree and pass its root to bind. bind finds both required
 * children by ID and either returns the binding or throws naming the first one that is missing.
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

public final class ActivityThirdPartyLibrariesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityThirdPartyLibrariesRv;

  /**
   * Binding of the included toolbar layout found under toolbar_legal, exposed instead of the raw
   * included view.
   */
  @NonNull
  public final AppBarBinding toolbarLegal;

  private ActivityThirdPartyLibrariesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityThirdPartyLibrariesRv, @NonNull AppBarBinding toolbarLegal) {
    this.rootView = rootView;
    this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
    this.toolbarLegal = toolbarLegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; a given parent only shapes the root's
    // layout params. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_third_party_libraries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyLibrariesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The list is looked up before the toolbar, so if both are missing only the list's ID is
    // reported, because the first break wins.
    missingId: {
      id = R.id.activity_third_party_libraries_rv;
      RecyclerView activityThirdPartyLibrariesRv = ViewBindings.findChildViewById(rootView, id);
      if (activityThirdPartyLibrariesRv == null) {
        break missingId;
      }

      id = R.id.toolbar_legal;
      View toolbarLegal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLegal == null) {
        break missingId;
      }
      AppBarBinding binding_toolbarLegal = AppBarBinding.bind(toolbarLegal);

      // The root is cast to ConstraintLayout only here, after both lookups, so a root of another
      // type fails with ClassCastException after its children were found.
      return new ActivityThirdPartyLibrariesBinding((ConstraintLayout) rootView,
          activityThirdPartyLibrariesRv, binding_toolbarLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
