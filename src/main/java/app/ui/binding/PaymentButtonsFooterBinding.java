/*
 * Binds the cancel and save buttons of payment_info_footer, plus a container LinearLayout. The
 * layout is inflated directly into a required parent, which becomes the binding's root. bind looks
 * up the children under that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

import java.util.Objects;

public final class PaymentButtonsFooterBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnSave;
    public final LinearLayout paymentButtons;

    private PaymentButtonsFooterBinding(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, LinearLayout linearLayout) {
        this.rootView = view;
        this.btnCancel = appCompatButton;
        this.btnSave = appCompatButton2;
        this.paymentButtons = linearLayout;
    }

    public static PaymentButtonsFooterBinding bind(View view) {
        int id = R.id.btn_cancel;
        // The two buttons are required and checked in order. id tracks the current lookup, so the
        // exception names the first button not found.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = R.id.btn_save;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (appCompatButton2 != null) {
                // payment_buttons is optional in this layout, so it may be null
                return new PaymentButtonsFooterBinding(view, appCompatButton, appCompatButton2, (LinearLayout) ViewBindings.findChildViewById(view, R.id.payment_buttons));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentButtonsFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // inflate always attaches into the parent, so a null parent is rejected at once with a
        // NullPointerException whose message is parent.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.payment_info_footer, viewGroup);
        // getRoot therefore returns the caller's parent, not a view created by this call.
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
