/*
 * Binds the store screen layout: a CoordinatorLayout root holding a recycler list, a
 * swipe-to-refresh wrapper, an included toolbar and an included error view. The two included
 * layouts come back as their own binding objects, built by passing the found view to
 * AppBarBinding.bind and ErrorViewBinding.bind. Their children are reached through those nested
 * bindings. bind throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.audiencemedia.app2445.R;

public final class InternationalStoreBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same object as getRoot(), stored under a second name; it is not a separate child.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A nested binding, not a view: its children are reached through AppBarBinding's own fields.
     */
    public final AppBarBinding toolbarLayout;

    public final ErrorViewBinding viewstubErrorView;

    private InternationalStoreBinding(CoordinatorLayout rootView,
            CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, AppBarBinding toolbarLayout,
            ErrorViewBinding viewstubErrorView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewstubErrorView = viewstubErrorView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static InternationalStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InternationalStoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_international_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InternationalStoreBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // The root is cast before any id lookup, so a root of another type throws
            // ClassCastException before any child is checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Found as a plain View because its concrete type belongs to the included layout; the
            // null check comes first, so the nested bind below never receives null from here.
            View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            AppBarBinding binding_toolbarLayout = AppBarBinding.bind(toolbarLayout);

            id = R.id.viewstub_error_view;
            View viewstubErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewstubErrorView == null) {
                break missingId;
            }
            // The error view is wrapped the same way as the toolbar; any failure inside
            // ErrorViewBinding.bind comes from that method, not from this block.
            ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

            return new InternationalStoreBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    recyclerView, swipeRefreshLayout, binding_toolbarLayout,
                    binding_viewstubErrorView);
        }
        // id holds whichever of the four lookups failed; for example, a layout without the swipe
        // wrapper reports swipe_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
