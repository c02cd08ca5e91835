/*
 * Gives typed access to a layout whose root is a LinearLayout holding one conversion button.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks the
 * button up by id and returns a binding that holds both the root and the button, or throws naming
 * the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class AuthButtonBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * Button found among the root's children by its id; on any binding that bind returns, it is
     * non-null.
     */
    public final CalnovoConversionButton viewAuthButtonB;

    private AuthButtonBinding(LinearLayout rootView,
            CalnovoConversionButton viewAuthButtonB) {
        this.rootView = rootView;
        this.viewAuthButtonB = viewAuthButtonB;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AuthButtonBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to make layout params from, so the root's
        // layout_ attributes are not applied; the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    public static AuthButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the view is added only by the next step; parent must
        // be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.view_auth_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AuthButtonBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.view_auth_button_b;
            CalnovoConversionButton viewAuthButtonB = (CalnovoConversionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewAuthButtonB == null) {
                break missingId;
            }

            return new AuthButtonBinding((LinearLayout) rootView, viewAuthButtonB);
        }
        // Reached only through a break; id holds the id that was just tried, and getResourceName
        // turns it into a "package:type/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
