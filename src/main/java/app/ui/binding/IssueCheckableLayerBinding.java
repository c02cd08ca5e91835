/*
 * Binds the issue_checkable_layer layout, a RelativeLayout that holds one ImageView checkbox. bind
 * takes the root either from inflate or from a view found inside another layout, and
 * IssueRecyclerItemBinding uses it the second way. The root is exposed as both rootView and
 * checkableLayer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class IssueCheckableLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking it up
   * among its children.
   */
  @NonNull
  public final RelativeLayout checkableLayer;

  @NonNull
  public final ImageView issueCheckbox;

  private IssueCheckableLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkableLayer, @NonNull ImageView issueCheckbox) {
    this.rootView = rootView;
    this.checkableLayer = checkableLayer;
    this.issueCheckbox = issueCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCheckableLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCheckableLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; it receives the view only when attachToParent is
    // true, and must be non-null then.
    View root = inflater.inflate(R.layout.issue_checkable_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCheckableLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout checkableLayer = (RelativeLayout) rootView;

      id = R.id.issue_checkbox;
      ImageView issueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckbox == null) {
        break missingId;
      }

      return new IssueCheckableLayerBinding((RelativeLayout) rootView, checkableLayer,
          issueCheckbox);
    }
    // The only id assigned in the block is issue_checkbox, so the message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
