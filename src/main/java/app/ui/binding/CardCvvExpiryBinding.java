/*
 * Holds typed references to a card security-code field, its wrapping input layout and two expiry
 * spinners from card_form_view_expires_cvv. The layout is inflated straight into a caller-supplied
 * parent. bind then looks up each child under that parent and keeps the parent itself as the root.
 * The constructor is private, so every instance comes from a bind call whose four lookups all
 * found a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class CardCvvExpiryBinding implements ViewBinding {
    private final View rootView;
    public final TextInputEditText cardCvvField;
    public final TextInputLayout cardCvvTip;
    public final AppCompatSpinner spinnerExpiresOnMonth;
    public final AppCompatSpinner spinnerExpiresOnYear;

    private CardCvvExpiryBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatSpinner appCompatSpinner, AppCompatSpinner appCompatSpinner2) {
        this.rootView = view;
        this.cardCvvField = textInputEditText;
        this.cardCvvTip = textInputLayout;
        this.spinnerExpiresOnMonth = appCompatSpinner;
        this.spinnerExpiresOnYear = appCompatSpinner2;
    }

    public static CardCvvExpiryBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception message
        // names that ID. For example, a missing year spinner leaves id at spinner_expires_on_year.
        int id = R.id.card_cvv_field;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (textInputEditText != null) {
            id = R.id.card_cvv_tip;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (textInputLayout != null) {
                id = R.id.spinner_expires_on_month;
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                if (appCompatSpinner != null) {
                    id = R.id.spinner_expires_on_year;
                    AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                    if (appCompatSpinner2 != null) {
                        return new CardCvvExpiryBinding(view, textInputEditText, textInputLayout, appCompatSpinner, appCompatSpinner2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardCvvExpiryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The two-argument inflate attaches the layout to the parent, so a null parent is refused
        // up front with a NullPointerException whose message is parent.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.card_form_view_expires_cvv, viewGroup);
        // Binding the parent rather than a returned view means getRoot hands back the caller's own
        // container.
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
