/*
 * Binds the purchase_confirmation_footer layout by inflating it straight into a caller-supplied
 * parent and then treating that parent as the binding root. bind finds four required children,
 * hands one of them to a nested binding class, and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

import java.util.Objects;

public final class PurchaseConfirmationFooterBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the caller's parent, not a view created from
   * the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecuredBraintreeViewBinding braintreeFooter;

  @NonNull
  public final CalnovoConversionButton btnCancel;

  @NonNull
  public final CalnovoConversionButton btnPurchase;

  @NonNull
  public final TextView purchaseConsent;

  private PurchaseConfirmationFooterBinding(@NonNull View rootView,
      @NonNull SecuredBraintreeViewBinding braintreeFooter, @NonNull CalnovoConversionButton btnCancel,
      @NonNull CalnovoConversionButton btnPurchase, @NonNull TextView purchaseConsent) {
    this.rootView = rootView;
    this.braintreeFooter = braintreeFooter;
    this.btnCancel = btnCancel;
    this.btnPurchase = btnPurchase;
    this.purchaseConsent = purchaseConsent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload and no attach flag: the content is always added to parent.
   */
  @NonNull
  public static PurchaseConfirmationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent and returns parent, so its result is
    // not needed; bind then searches parent for the children.
    inflater.inflate(R.layout.purchase_confirmation_footer, parent);
    // Lookups scan parent's children in order, so parent should hold no earlier view carrying one
    // of these IDs, or that view would be bound instead.
    return bind(parent);
  }

  @NonNull
  public static PurchaseConfirmationFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.braintree_footer;
      View braintreeFooter = ViewBindings.findChildViewById(rootView, id);
      if (braintreeFooter == null) {
        break missingId;
      }
      // The footer view goes to the nested binding's own bind before the two buttons are looked
      // up.
      SecuredBraintreeViewBinding binding_braintreeFooter = SecuredBraintreeViewBinding.bind(braintreeFooter);

      id = R.id.btn_cancel;
      CalnovoConversionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      CalnovoConversionButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.purchase_consent;
      TextView purchaseConsent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseConsent == null) {
        break missingId;
      }

      return new PurchaseConfirmationFooterBinding(rootView, binding_braintreeFooter, btnCancel,
          btnPurchase, purchaseConsent);
    }
    // For example, a missing btn_purchase gives a message ending in ":id/btn_purchase".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
