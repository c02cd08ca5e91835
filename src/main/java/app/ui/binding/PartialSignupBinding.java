/*
 * Binds the partial sign-up layout: a ConstraintLayout root holding a next button, two text
 * inputs, indicator images, several text views and a list of extra options. inflate builds the
 * tree from the layout and passes it to bind. bind looks up each child by id in the order the
 * fields are declared. It returns a binding with every field set, or throws naming the first id it
 * could not find. The root is stored twice, as rootView and as fragmentPartialSignupTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class PartialSignupBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Like every field here, non-null on any binding that bind returns, because the constructor is
     * reached only after all lookups pass.
     */
    public final CalnovoConversionButton btnPartialNext;

    public final EditText etPartialAccountId;

    public final EditText etPartialEmail;

    public final ImageView fragmentPartialSignupAccountidOptionIndicator;

    public final TextView fragmentPartialSignupAccountidOptionSubtitle;

    public final ImageView fragmentPartialSignupEmailOptionIndicator;

    public final TextView fragmentPartialSignupEmailOptionSubtitle;

    public final TextView fragmentPartialSignupEmailOptionTitle;

    /**
     * bind only finds this list; it sets no adapter or layout manager, and a RecyclerView shows no
     * items until the caller supplies both.
     */
    public final RecyclerView fragmentPartialSignupExtraOptions;

    public final TextView fragmentPartialSignupOptionAccounidTitle;

    public final TextView fragmentPartialSignupSubtitle;

    /**
     * Not a child view: bind assigns the root itself here, so this is the same object as
     * getRoot().
     */
    public final ConstraintLayout fragmentPartialSignupTitle;

    public final TextView textView2;

    /**
     * Private, so instances come only from bind, which checks each child for null before calling
     * it.
     */
    private PartialSignupBinding(ConstraintLayout rootView,
            CalnovoConversionButton btnPartialNext, EditText etPartialAccountId,
            EditText etPartialEmail,
            ImageView fragmentPartialSignupAccountidOptionIndicator,
            TextView fragmentPartialSignupAccountidOptionSubtitle,
            ImageView fragmentPartialSignupEmailOptionIndicator,
            TextView fragmentPartialSignupEmailOptionSubtitle,
            TextView fragmentPartialSignupEmailOptionTitle,
            RecyclerView fragmentPartialSignupExtraOptions,
            TextView fragmentPartialSignupOptionAccounidTitle,
            TextView fragmentPartialSignupSubtitle,
            ConstraintLayout fragmentPartialSignupTitle, TextView textView2) {
        this.rootView = rootView;
        this.btnPartialNext = btnPartialNext;
        this.etPartialAccountId = etPartialAccountId;
        this.etPartialEmail = etPartialEmail;
        this.fragmentPartialSignupAccountidOptionIndicator = fragmentPartialSignupAccountidOptionIndicator;
        this.fragmentPartialSignupAccountidOptionSubtitle = fragmentPartialSignupAccountidOptionSubtitle;
        this.fragmentPartialSignupEmailOptionIndicator = fragmentPartialSignupEmailOptionIndicator;
        this.fragmentPartialSignupEmailOptionSubtitle = fragmentPartialSignupEmailOptionSubtitle;
        this.fragmentPartialSignupEmailOptionTitle = fragmentPartialSignupEmailOptionTitle;
        this.fragmentPartialSignupExtraOptions = fragmentPartialSignupExtraOptions;
        this.fragmentPartialSignupOptionAccounidTitle = fragmentPartialSignupOptionAccounidTitle;
        this.fragmentPartialSignupSubtitle = fragmentPartialSignupSubtitle;
        this.fragmentPartialSignupTitle = fragmentPartialSignupTitle;
        this.textView2 = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PartialSignupBinding inflate(LayoutInflater inflater) {
        // The inflated view is returned unattached; the caller adds it to a container, as a
        // fragment's view normally is.
        return inflate(inflater, null, false);
    }

    public static PartialSignupBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent with a null parent throws on addView, so pass a parent whenever
        // attaching.
        View root = inflater.inflate(R.layout.fragment_partial_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PartialSignupBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Every lookup inside this block either succeeds or breaks out; normal completion always
        // ends in the return, so the code after the block runs only for a missing view.
        missingId: {
            // id is set before each lookup, so on break it names the view that was missing; the
            // first missing view is reported and later ones are not searched.
            id = R.id.btn_partial_next;
            CalnovoConversionButton btnPartialNext = (CalnovoConversionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPartialNext == null) {
                break missingId;
            }

            id = R.id.et_partial_account_id;
            // The cast assumes the view with this id is an EditText; another widget type throws
            // ClassCastException rather than the missing-view error.
            EditText etPartialAccountId = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etPartialAccountId == null) {
                break missingId;
            }

            id = R.id.et_partial_email;
            EditText etPartialEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etPartialEmail == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_accountid_option_indicator;
            ImageView fragmentPartialSignupAccountidOptionIndicator = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupAccountidOptionIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_accountid_option_subtitle;
            TextView fragmentPartialSignupAccountidOptionSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupAccountidOptionSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_email_option_indicator;
            ImageView fragmentPartialSignupEmailOptionIndicator = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupEmailOptionIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_email_option_subtitle;
            TextView fragmentPartialSignupEmailOptionSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupEmailOptionSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_email_option_title;
            TextView fragmentPartialSignupEmailOptionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupEmailOptionTitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_extra_options;
            // A RecyclerView cast; the same type rule holds for every cast in this sequence.
            RecyclerView fragmentPartialSignupExtraOptions = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupExtraOptions == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_option_accounid_title;
            TextView fragmentPartialSignupOptionAccounidTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupOptionAccounidTitle == null) {
                break missingId;
            }

            id = R.id.fragment_partial_signup_subtitle;
            TextView fragmentPartialSignupSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentPartialSignupSubtitle == null) {
                break missingId;
            }

            // The root needs no id and cannot break, so id still holds
            // fragment_partial_signup_subtitle here; the next step overwrites it before it can be
            // reported.
            ConstraintLayout fragmentPartialSignupTitle = (ConstraintLayout) rootView;

            id = R.id.textView2;
            // If only this view is absent, id is R.id.textView2 when the break happens, and the
            // message names textView2.
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Several arguments share the type TextView or ImageView, so swapping two of them
            // still compiles but binds the wrong views; keep this order in step with the
            // constructor's parameters.
            return new PartialSignupBinding((ConstraintLayout) rootView, btnPartialNext,
                    etPartialAccountId, etPartialEmail, fragmentPartialSignupAccountidOptionIndicator,
                    fragmentPartialSignupAccountidOptionSubtitle, fragmentPartialSignupEmailOptionIndicator,
                    fragmentPartialSignupEmailOptionSubtitle, fragmentPartialSignupEmailOptionTitle,
                    fragmentPartialSignupExtraOptions, fragmentPartialSignupOptionAccounidTitle,
                    fragmentPartialSignupSubtitle, fragmentPartialSignupTitle, textView2);
        }
        // For example, a layout without et_partial_email breaks at the third lookup, and the
        // message reads "Missing required view with ID: " followed by that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
