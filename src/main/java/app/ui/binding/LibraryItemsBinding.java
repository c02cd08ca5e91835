/*
 * Gives typed access to the library items fragment layout: a RecyclerView, a SwipeRefreshLayout,
 * and two included sub-layouts for the empty and error states, each wrapped by its own binding
 * class. The CoordinatorLayout root doubles as the coordinatorLayout field. bind resolves the four
 * children in a fixed order and builds each nested binding as soon as its view is found. It throws
 * on the first ID that cannot be resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class LibraryItemsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final EmptyLibraryBinding viewstubEmptyLibrary;
    public final ErrorViewBinding viewstubErrorView;

    private LibraryItemsBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, EmptyLibraryBinding emptyLibraryBinding, ErrorViewBinding errorViewBinding) {
        this.rootView = coordinatorLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewstubEmptyLibrary = emptyLibraryBinding;
        this.viewstubErrorView = errorViewBinding;
    }

    public static LibraryItemsBinding bind(View view) {
        // Unlike the child casts, this cast runs before any lookup. A root of the wrong type
        // therefore fails with ClassCastException before any ID is checked.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout != null) {
                id = R.id.viewstub_empty_library;
                // The included views are located by ID and passed to their binding classes' bind
                // methods rather than cast.
                View emptyLibraryView = ViewBindings.findChildViewById(view, id);
                if (emptyLibraryView != null) {
                    // EmptyLibraryBinding is built before the error view is looked up. An
                    // exception it raises therefore surfaces even when viewstub_error_view is also
                    // absent.
                    EmptyLibraryBinding bind = EmptyLibraryBinding.bind(emptyLibraryView);
                    id = R.id.viewstub_error_view;
                    View errorView = ViewBindings.findChildViewById(view, id);
                    if (errorView != null) {
                        return new LibraryItemsBinding(coordinatorLayout, coordinatorLayout, recyclerView, swipeRefreshLayout, bind, ErrorViewBinding.bind(errorView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LibraryItemsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated detached and optionally added afterwards, so a true attachToParent
     * requires a non-null viewGroup.
     */
    public static LibraryItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_library_items, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
