/*
 * Binds the featured-list screen: a fragment container and an included toolbar wrapped by
 * AppBarBinding. inflate builds activity_featured_list, optionally adds it to a parent and
 * delegates to bind. bind checks both IDs in order and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;


public final class FeaturedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final AppBarBinding toolbarContainer;

    private FeaturedListBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, AppBarBinding appBarBinding) {
        this.rootView = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
        this.toolbarContainer = appBarBinding;
    }

    public static FeaturedListBinding bind(View view) {
        int id = R.id.fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null) {
            id = R.id.toolbar_container;
            // The toolbar is fetched as a plain View because it is handed to AppBarBinding.bind to
            // build the nested binding. Any exception from that call propagates out of this bind.
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                // The root is cast to ConstraintLayout only on success, after both children are
                // found.
                return new FeaturedListBinding((ConstraintLayout) view, fragmentContainerView, AppBarBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FeaturedListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FeaturedListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_featured_list, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup. The one-argument inflate passes null
        // with false, so it returns a detached view.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
