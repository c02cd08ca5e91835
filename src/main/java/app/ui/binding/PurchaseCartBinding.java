/*
 * Binds the purchase cart layout to a holder of its LinearLayout root and fourteen child views:
 * eleven text views, two image views and one LinearLayout. inflate builds the tree from its layout
 * resource and passes it to bind, which resolves every id in the order the fields are declared.
 * Only a tree containing all fourteen views yields a binding. The first absent id aborts the whole
 * bind with a NullPointerException, and the final fields are never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class PurchaseCartBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView addCoupon;

  public final TextView couponApplied;

  public final LinearLayout couponAppliedContainer;

  public final TextView couponAppliedTotal;

  public final TextView couponCodeAppliedTitle;

  public final ImageView deleteCoupon;

  /**
   * Declared and looked up as an ImageView, unlike the other tv-prefixed fields, so text setters
   * are not available on it.
   */
  public final ImageView tvAycrBrand;

  public final TextView tvAycrDesc;

  public final TextView tvCartSubtitle;

  public final TextView tvCartTitle;

  public final TextView tvOrderPrice;

  public final TextView tvTotal;

  public final TextView tvVat;

  public final TextView tvVatLabel;

  /**
   * Private, so instances come only from bind after all fourteen lookups have returned non-null
   * views.
   */
  private PurchaseCartBinding(LinearLayout rootView, TextView addCoupon,
      TextView couponApplied, LinearLayout couponAppliedContainer,
      TextView couponAppliedTotal, TextView couponCodeAppliedTitle,
      ImageView deleteCoupon, ImageView tvAycrBrand, TextView tvAycrDesc,
      TextView tvCartSubtitle, TextView tvCartTitle,
      TextView tvOrderPrice, TextView tvTotal, TextView tvVat,
      TextView tvVatLabel) {
    this.rootView = rootView;
    this.addCoupon = addCoupon;
    this.couponApplied = couponApplied;
    this.couponAppliedContainer = couponAppliedContainer;
    this.couponAppliedTotal = couponAppliedTotal;
    this.couponCodeAppliedTitle = couponCodeAppliedTitle;
    this.deleteCoupon = deleteCoupon;
    this.tvAycrBrand = tvAycrBrand;
    this.tvAycrDesc = tvAycrDesc;
    this.tvCartSubtitle = tvCartSubtitle;
    this.tvCartTitle = tvCartTitle;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.tvVatLabel = tvVatLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is not attached and its root layout parameters are not
   * resolved against any parent.
   */
  public static PurchaseCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchaseCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView below. The parent still
    // supplies layout parameters, and attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.purchase_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseCartBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_coupon;
      TextView addCoupon = ViewBindings.findChildViewById(rootView, id);
      if (addCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_applied;
      TextView couponApplied = ViewBindings.findChildViewById(rootView, id);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.coupon_applied_container;
      LinearLayout couponAppliedContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedContainer == null) {
        break missingId;
      }

      id = R.id.coupon_applied_total;
      TextView couponAppliedTotal = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedTotal == null) {
        break missingId;
      }

      id = R.id.coupon_code_applied_title;
      TextView couponCodeAppliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeAppliedTitle == null) {
        break missingId;
      }

      id = R.id.delete_coupon;
      ImageView deleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCoupon == null) {
        break missingId;
      }

      id = R.id.tv_aycr_brand;
      // The lookup is generic, so the result is inferred as ImageView. If the view found under
      // this id has an incompatible type, the assignment throws a ClassCastException rather than
      // producing null.
      ImageView tvAycrBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAycrBrand == null) {
        break missingId;
      }

      id = R.id.tv_aycr_desc;
      TextView tvAycrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAycrDesc == null) {
        break missingId;
      }

      id = R.id.tv_cart_subtitle;
      TextView tvCartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_title;
      TextView tvCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_vat_label;
      TextView tvVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVatLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring parameters
      // share the type TextView, so a swap would still compile and bind the wrong views.
      return new PurchaseCartBinding((LinearLayout) rootView, addCoupon, couponApplied,
          couponAppliedContainer, couponAppliedTotal, couponCodeAppliedTitle, deleteCoupon,
          tvAycrBrand, tvAycrDesc, tvCartSubtitle, tvCartTitle, tvOrderPrice, tvTotal, tvVat,
          tvVatLabel);
    }
    // Reached only by a break. If every view through tv_total is found but tv_vat is missing, id
    // is R.id.tv_vat and the message ends with that id's full resource name; later ids such as
    // tv_vat_label are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
