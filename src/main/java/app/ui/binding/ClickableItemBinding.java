/*
 * Binds a navigation row made of a divider and a text area whose views are reached through a
 * nested binding. bind finds the divider, then the layoutText child, and hands the latter to the
 * nested bind. If either is absent, it throws with the first missing id's resource name.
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
 * Binds clickable_navigation_item. Its layoutText child is exposed as a nested MultipleLineNavigationItemBinding
 * rather than as a plain view.
 */
public final class ClickableItemBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MultipleLineNavigationItemBinding layoutText;

  private ClickableItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MultipleLineNavigationItemBinding layoutText) {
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
  public static ClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root itself. Adding it to parent is left to
    // the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.clickable_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutText;
      // Here only presence is checked. The found view is then passed to MultipleLineNavigationItemBinding.bind and
      // becomes the root of that nested binding.
      View layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      MultipleLineNavigationItemBinding binding_layoutText = MultipleLineNavigationItemBinding.bind(layoutText);

      // Reached only when both lookups succeeded. The divider is typed as a plain View, so any
      // view class under that id is accepted.
      return new ClickableItemBinding((ConstraintLayout) rootView, divider, binding_layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
