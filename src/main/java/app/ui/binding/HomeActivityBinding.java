/*
 * Binds the home screen layout, whose root is a CoordinatorLayout, to five typed child fields: a
 * bottom navigation bar, a content layout, an inner coordinator layout, a fragment container and a
 * view pager. inflate builds the tree and calls bind. bind looks up each child in a fixed order,
 * stops at the first one that is absent, and throws with that view's resource name. Every field on
 * a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomNavigationView;
import com.calnovo.baseapplication.home.presentation.view.activity.HomeViewPager;

public final class HomeActivityBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final CalnovoBottomNavigationView bottomBar;

    public final RelativeLayout content;

    /**
     * Looked up among the root's children, so it is a descendant CoordinatorLayout and a different
     * object from getRoot().
     */
    public final CoordinatorLayout coordinatorLayout;

    public final FrameLayout fragmentContainer;

    public final HomeViewPager viewpager;

    private HomeActivityBinding(CoordinatorLayout rootView,
            CalnovoBottomNavigationView bottomBar, RelativeLayout content,
            CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer,
            HomeViewPager viewpager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.content = content;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
        this.viewpager = viewpager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent fails on addView; the one-argument overload avoids this by
     * passing false.
     */
    public static HomeActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeActivityBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found;
        // views after the missing one are never searched.
        missingId: {
            id = R.id.bottom_bar;
            CalnovoBottomNavigationView bottomBar = (CalnovoBottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // This id is taken from a library's R class rather than the app's own R, so the
            // content view must carry that exact id in the layout.
            id = com.facebook.R.id.content;
            RelativeLayout content = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.viewpager;
            HomeViewPager viewpager = (HomeViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here, after all five lookups have succeeded.
            return new HomeActivityBinding((CoordinatorLayout) rootView, bottomBar, content,
                    coordinatorLayout, fragmentContainer, viewpager);
        }
        // For example, if the view pager is absent, id is still R.id.viewpager, and the message
        // ends in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
