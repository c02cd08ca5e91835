/*
 * Binds the purchase_payment_summary_view layout, whose ConstraintLayout root holds an edit icon,
 * a title and a nested payment information view. bind checks the three child IDs in order and
 * turns the payment info child into its own nested binding. It exposes the root twice, as rootView
 * and as paymentSummaryRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

/**
 * A view binding for the payment summary view.
 */
public final class PaymentSummaryBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPaymentInfo;

  @NonNull
  public final PaymentInformationBinding paymentInfoView;

  @NonNull
  public final ConstraintLayout paymentSummaryRoot;

  @NonNull
  public final TextView paymentTitle;

  private PaymentSummaryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPaymentInfo, @NonNull PaymentInformationBinding paymentInfoView,
      @NonNull ConstraintLayout paymentSummaryRoot, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.editPaymentInfo = editPaymentInfo;
    this.paymentInfoView = paymentInfoView;
    this.paymentSummaryRoot = paymentSummaryRoot;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found and reports its ID.
    int id;
    missingId: {
      id = R.id.edit_payment_info;
      ImageView editPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_info_view;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }
      // The nested bind runs before payment_title is checked, so a failure inside it surfaces
      // before a missing title would.
      PaymentInformationBinding binding_paymentInfoView = PaymentInformationBinding.bind(paymentInfoView);

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's descendants. paymentSummaryRoot and rootView are the same object.
      ConstraintLayout paymentSummaryRoot = (ConstraintLayout) rootView;

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new PaymentSummaryBinding2((ConstraintLayout) rootView, editPaymentInfo,
          binding_paymentInfoView, paymentSummaryRoot, paymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:id/entry name, so a missing title gives a message
    // ending in id/payment_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
