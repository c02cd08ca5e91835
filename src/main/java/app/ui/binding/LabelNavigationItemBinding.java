/*
 * Binds the label_navigation_item layout: a ConstraintLayout root with a divider view and an
 * included text row exposed as a SingleLinePreferenceItemBinding. inflate builds the tree and
 * calls bind. bind finds the divider, then the included row, wraps the row in its own binding and
 * returns this one.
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

public final class LabelNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so a view of any type with the id divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SingleLinePreferenceItemBinding layoutText;

  private LabelNavigationItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SingleLinePreferenceItemBinding layoutText) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.label_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelNavigationItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id resource is named layoutText in camel case, so a failure here reports
      // id/layoutText.
      id = R.id.layoutText;
      final View layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      // The row is wrapped only once it is known to exist. The outer binding keeps the nested
      // binding, so callers reach the row's views through layoutText.
      final SingleLinePreferenceItemBinding binding_layoutText = SingleLinePreferenceItemBinding.bind(layoutText);

      return new LabelNavigationItemBinding((ConstraintLayout) rootView, divider,
          binding_layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
