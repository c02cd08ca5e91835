/*
 * Wraps the regular_navigation_item layout. Either inflate path builds the view tree and hands its
 * root to bind, which finds the one required child, layoutText, and turns it into a nested
 * multiple-line item binding that the caller reads through that field. If the child is absent,
 * bind throws a NullPointerException that names its ID.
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

/**
 * A view binding for the navigation item view.
 */
public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleLineRegularNavigationItemBinding layoutText;

  private NavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleLineRegularNavigationItemBinding layoutText) {
    this.rootView = rootView;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and attaching is done by hand
    // below so that bind gets the layout root rather than the parent. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.regular_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is not found and reports its ID.
    int id;
    missingId: {
      id = R.id.layoutText;
      View layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      // The found child goes to the nested binding's own bind, and anything thrown there passes
      // out of this method unchanged.
      MultipleLineRegularNavigationItemBinding binding_layoutText = MultipleLineRegularNavigationItemBinding.bind(layoutText);

      return new NavigationItemBinding((ConstraintLayout) rootView, binding_layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
