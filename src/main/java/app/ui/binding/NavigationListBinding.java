/*
 * Binds the navigation list fragment: a ConstraintLayout root, exposed both as the root and as
 * contentSettings, holding one required RecyclerView. inflate builds fragment_navigation_list
 * detached, optionally adds it to a parent, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class NavigationListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentSettings;
    public final RecyclerView preferencesRecycler;

    private NavigationListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.contentSettings = constraintLayout2;
        this.preferencesRecycler = recyclerView;
    }

    public static NavigationListBinding bind(View view) {
        // The root is cast before the lookup, so a wrong root type raises ClassCastException ahead
        // of the missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.preferences_recycler);
        if (recyclerView != null) {
            return new NavigationListBinding(constraintLayout, constraintLayout, recyclerView);
        }
        // With only one required child there is no running id variable, and the message always
        // names preferences_recycler.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.preferences_recycler)));
    }

    public static NavigationListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NavigationListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_navigation_list, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, which the one-argument overload
        // never supplies.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
