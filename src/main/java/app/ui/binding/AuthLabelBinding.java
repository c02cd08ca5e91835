/*
 * Wraps a layout made of a single TextView. bind does no child lookup: it casts the given view and
 * stores that same object as both the root and the title field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.audiencemedia.app2445.R;

public final class AuthLabelBinding implements androidx.viewbinding.ViewBinding {
    private final TextView rootView;

    public final TextView authLabelTitle;

    private AuthLabelBinding(TextView rootView, TextView authLabelTitle) {
        this.rootView = rootView;
        this.authLabelTitle = authLabelTitle;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static AuthLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthLabelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_auth_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AuthLabelBinding bind(View rootView) {
        // Only null is checked here; a root that is not a TextView fails on the cast below with a
        // ClassCastException, not with a missing-view message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // authLabelTitle and rootView are the same object, so text or visibility set through one
        // shows through getRoot() too.
        TextView authLabelTitle = (TextView) rootView;
        return new AuthLabelBinding((TextView) rootView, authLabelTitle);
    }
}
