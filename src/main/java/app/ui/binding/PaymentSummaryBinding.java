/*
 * Binds a payment summary layout: a LinearLayout root with delete and update buttons and an
 * included payment-information layout, exposed as its own PaymentInformationBinding. inflate
 * creates the tree and calls bind. bind finds the two buttons and the included view by id, wraps
 * the included view, and returns the binding, or throws naming the first id not found.
 * paymentSummaryRoot and getRoot() give the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.audiencemedia.app2445.R;

public final class PaymentSummaryBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton btnDelete;

    public final AppCompatButton btnUpdate;

    /**
     * Holds a binding object rather than a view; the included layout's children are read through
     * its fields.
     */
    public final PaymentInformationBinding paymentInformationViewId;

    /**
     * The root itself under a second name, so it can never be missing once bind gets this far.
     */
    public final LinearLayout paymentSummaryRoot;

    private PaymentSummaryBinding(LinearLayout rootView,
            AppCompatButton btnDelete, AppCompatButton btnUpdate,
            PaymentInformationBinding paymentInformationViewId,
            LinearLayout paymentSummaryRoot) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnUpdate = btnUpdate;
        this.paymentInformationViewId = paymentInformationViewId;
        this.paymentSummaryRoot = paymentSummaryRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.payment_summary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentSummaryBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.btn_delete;
            // The button is found by id and cast; a view with this id that is not an
            // AppCompatButton throws ClassCastException.
            AppCompatButton btnDelete = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_update;
            AppCompatButton btnUpdate = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.payment_information_view_id;
            // Fetched as a plain View because PaymentInformationBinding.bind does its own typing
            // of the included layout.
            View paymentInformationViewId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (paymentInformationViewId == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always gets the found view.
            PaymentInformationBinding binding_paymentInformationViewId = PaymentInformationBinding.bind(paymentInformationViewId);

            // No lookup here, so this step cannot break; the cast repeats the one done for
            // rootView in the constructor call.
            LinearLayout paymentSummaryRoot = (LinearLayout) rootView;

            // btnDelete and btnUpdate share a type, so their order here must match the constructor
            // or the buttons are silently swapped.
            return new PaymentSummaryBinding((LinearLayout) rootView, btnDelete, btnUpdate,
                    binding_paymentInformationViewId, paymentSummaryRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
