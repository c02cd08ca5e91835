/*
 * Binds a small LinearLayout that holds an image and a text label. bind finds the ImageView and
 * the TextView by id. It reuses the root as secureWithBtLl, so getRoot() and secureWithBtLl are
 * the same view. A missing child raises a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.audiencemedia.app2445.R;

public final class SecuredBraintreeViewBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView2;

    /**
     * The root itself under a second name, not a looked-up child.
     */
    public final LinearLayout secureWithBtLl;

    public final TextView textView;

    private SecuredBraintreeViewBinding(LinearLayout rootView,
            ImageView imageView2, LinearLayout secureWithBtLl,
            TextView textView) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.secureWithBtLl = secureWithBtLl;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SecuredBraintreeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecuredBraintreeViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing true with a null parent fails on addView; the one-argument inflate passes false.
        View root = inflater.inflate(R.layout.payment_secured_braintree_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SecuredBraintreeViewBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // No lookup and no break; id still holds R.id.imageView2 here, and it is replaced at
            // the next step before it could be reported.
            LinearLayout secureWithBtLl = (LinearLayout) rootView;

            id = R.id.textView;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // On success both lookups returned non-null, so every field is set.
            return new SecuredBraintreeViewBinding((LinearLayout) rootView, imageView2,
                    secureWithBtLl, textView);
        }
        // For example, a layout without textView fails the second lookup, and the message names
        // textView, not imageView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
