/*
 * Inflates or binds purchase_cart_summary_view, exposing its cover image, an optional left
 * guideline, the root itself and a nested PurchaseCartBinding. Unlike the other lookups,
 * left_guide is allowed to be absent, so bind succeeds whether or not the layout contains it. bind
 * throws only for a missing iv_cover or purchase_cart_view_id, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2445.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseCartSummaryViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts any root type and performs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Null when the inflated layout has no left_guide, so callers must check it before use.
   */
  @Nullable
  public final Guideline leftGuide;

  /**
   * The same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final View purchaseCartSummaryView;

  @NonNull
  public final PurchaseCartBinding purchaseCartViewId;

  private PurchaseCartSummaryViewBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @Nullable Guideline leftGuide, @NonNull View purchaseCartSummaryView,
      @NonNull PurchaseCartBinding purchaseCartViewId) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.leftGuide = leftGuide;
    this.purchaseCartSummaryView = purchaseCartSummaryView;
    this.purchaseCartViewId = purchaseCartViewId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; attachToParent true attaches it through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.purchase_cart_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The left guide is not required and may be null.
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, R.id.left_guide);

      // The root view itself is the summary view.
      View purchaseCartSummaryView = rootView;

      // The left_guide lookup never assigns id, so a missing guide can never reach the throw; if
      // purchase_cart_view_id is missing, id holds it and the message names it.
      id = R.id.purchase_cart_view_id;
      View purchaseCartViewId = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCartViewId == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding; an exception from
      // PurchaseCartBinding.bind propagates unchanged.
      PurchaseCartBinding binding_purchaseCartViewId = PurchaseCartBinding.bind(purchaseCartViewId);

      return new PurchaseCartSummaryViewBinding(rootView, ivCover, leftGuide,
          purchaseCartSummaryView, binding_purchaseCartViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
