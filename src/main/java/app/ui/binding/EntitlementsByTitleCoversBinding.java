/*
 * Wraps an inflated cover-stack layout and gives typed access to its nine image views. Both
 * inflate methods end in bind. You can also pass an already inflated view to bind directly. bind
 * looks up every child by id before it calls the private constructor. If any lookup returns null,
 * bind throws instead of returning a partial object, so every public field of a returned instance
 * is non-null.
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

public final class EntitlementsByTitleCoversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All nine ImageView fields are required lookups in bind. The constructor sets each one exactly
   * once, and none is null on a built instance.
   */
  @NonNull
  public final ImageView ivCoverDeeper;

  @NonNull
  public final ImageView ivCoverDeeper2;

  @NonNull
  public final ImageView ivCoverDeeper3;

  @NonNull
  public final ImageView ivCoverDeeper4;

  @NonNull
  public final ImageView ivCoverDeeper5;

  @NonNull
  public final ImageView ivCoverDeeper6;

  @NonNull
  public final ImageView ivCoverDeeper7;

  @NonNull
  public final ImageView ivCoverDeeper8;

  @NonNull
  public final ImageView ivCoverMiddle;

  private EntitlementsByTitleCoversBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverDeeper, @NonNull ImageView ivCoverDeeper2,
      @NonNull ImageView ivCoverDeeper3, @NonNull ImageView ivCoverDeeper4,
      @NonNull ImageView ivCoverDeeper5, @NonNull ImageView ivCoverDeeper6,
      @NonNull ImageView ivCoverDeeper7, @NonNull ImageView ivCoverDeeper8,
      @NonNull ImageView ivCoverMiddle) {
    this.rootView = rootView;
    this.ivCoverDeeper = ivCoverDeeper;
    this.ivCoverDeeper2 = ivCoverDeeper2;
    this.ivCoverDeeper3 = ivCoverDeeper3;
    this.ivCoverDeeper4 = ivCoverDeeper4;
    this.ivCoverDeeper5 = ivCoverDeeper5;
    this.ivCoverDeeper6 = ivCoverDeeper6;
    this.ivCoverDeeper7 = ivCoverDeeper7;
    this.ivCoverDeeper8 = ivCoverDeeper8;
    this.ivCoverMiddle = ivCoverMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added by
    // hand afterwards, so parent must then be non-null. Passing parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.entitlements_by_title_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the id of the missing
      // view. For example, if iv_cover_deeper_3 is absent, the first two lookups succeed and the
      // exception names iv_cover_deeper_3.
      id = R.id.iv_cover_deeper;
      ImageView ivCoverDeeper = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_2;
      ImageView ivCoverDeeper2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_3;
      ImageView ivCoverDeeper3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_4;
      ImageView ivCoverDeeper4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper4 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_5;
      ImageView ivCoverDeeper5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper5 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_6;
      ImageView ivCoverDeeper6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper6 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_7;
      ImageView ivCoverDeeper7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper7 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_8;
      ImageView ivCoverDeeper8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDeeper8 == null) {
        break missingId;
      }

      id = R.id.iv_cover_middle;
      ImageView ivCoverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMiddle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new EntitlementsByTitleCoversBinding((RelativeLayout) rootView, ivCoverDeeper,
          ivCoverDeeper2, ivCoverDeeper3, ivCoverDeeper4, ivCoverDeeper5, ivCoverDeeper6,
          ivCoverDeeper7, ivCoverDeeper8, ivCoverMiddle);
    }
    // Only reachable through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
