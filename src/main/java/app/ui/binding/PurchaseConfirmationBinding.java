/*
 * Binds the purchase confirmation screen, whose CoordinatorLayout root is also exposed as
 * activityPaymentSummaryRoot. Three required children are each passed to their own binding class's
 * bind, giving nested bindings for the app bar, the cart summary and the payment summary. Two card
 * views are optional and may be null. A failed required lookup or nested bind throws, so a
 * returned instance always has all three nested bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;


public final class PurchaseConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind takes it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Null when the layout lacks details_card_view. llConfirmFooter below is optional in the same
   * way.
   */
  @Nullable
  public final CardView detailsCardView;

  @Nullable
  public final CardView llConfirmFooter;

  @NonNull
  public final PurchaseCartSummaryViewBinding purchaseCartSummaryViewId;

  @NonNull
  public final PaymentSummaryBinding2 purchasePaymentSummaryViewId;

  private PurchaseConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @Nullable CardView detailsCardView, @Nullable CardView llConfirmFooter,
      @NonNull PurchaseCartSummaryViewBinding purchaseCartSummaryViewId,
      @NonNull PaymentSummaryBinding2 purchasePaymentSummaryViewId) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.detailsCardView = detailsCardView;
    this.llConfirmFooter = llConfirmFooter;
    this.purchaseCartSummaryViewId = purchaseCartSummaryViewId;
    this.purchasePaymentSummaryViewId = purchasePaymentSummaryViewId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id uses the app's R by full name because the R imported in this file is a
    // different class.
    View root = inflater.inflate(com.audiencemedia.app2445.R.layout.activity_purchase_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseConfirmationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout fails this cast before any child is looked up.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      // The id comes from com.calnovo.sdk.R while the later ids come from the app's R; each must
      // match the id inside the inflated layout.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found. A failure inside AppBarBinding.bind
      // therefore stops binding before the later children are looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The two card lookups are unchecked. The next required lookup overwrites their ids, so a
      // break never reports either of them.
      id = com.audiencemedia.app2445.R.id.details_card_view;
      CardView detailsCardView = ViewBindings.findChildViewById(rootView, id);

      id = com.audiencemedia.app2445.R.id.ll_confirm_footer;
      CardView llConfirmFooter = ViewBindings.findChildViewById(rootView, id);

      id = com.audiencemedia.app2445.R.id.purchase_cart_summary_view_id;
      View purchaseCartSummaryViewId = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCartSummaryViewId == null) {
        break missingId;
      }
      PurchaseCartSummaryViewBinding binding_purchaseCartSummaryViewId = PurchaseCartSummaryViewBinding.bind(purchaseCartSummaryViewId);

      id = com.audiencemedia.app2445.R.id.purchase_payment_summary_view_id;
      View purchasePaymentSummaryViewId = ViewBindings.findChildViewById(rootView, id);
      if (purchasePaymentSummaryViewId == null) {
        break missingId;
      }
      PaymentSummaryBinding2 binding_purchasePaymentSummaryViewId = PaymentSummaryBinding2.bind(purchasePaymentSummaryViewId);

      return new PurchaseConfirmationBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, detailsCardView, llConfirmFooter,
          binding_purchaseCartSummaryViewId, binding_purchasePaymentSummaryViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
