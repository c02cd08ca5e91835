/*
 * Binds the search screen: a RelativeLayout root with a container layout, a tab strip, a view
 * pager and an included error view wrapped as ErrorViewBinding. bind resolves the children by id,
 * in a fixed order. It throws with the resource name of the first child missing. The root is
 * stored both as getRoot() and as searchRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.audiencemedia.app2445.R;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

public final class SearchFragmentBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Found among the root's children by its own id, so it is a different RelativeLayout from
     * searchRoot and getRoot().
     */
    public final RelativeLayout searchContainer;

    public final RelativeLayout searchRoot;

    /**
     * bind only finds the tabs and the pager; any link between them and any pager adapter is left
     * to the caller.
     */
    public final TabLayout tabLayout;

    public final LockableViewPager viewPager;

    /**
     * A nested binding, reached through ErrorViewBinding's fields, not a view.
     */
    public final ErrorViewBinding viewstubErrorView;

    private SearchFragmentBinding(RelativeLayout rootView,
            RelativeLayout searchContainer, RelativeLayout searchRoot,
            TabLayout tabLayout, LockableViewPager viewPager,
            ErrorViewBinding viewstubErrorView) {
        this.rootView = rootView;
        this.searchContainer = searchContainer;
        this.searchRoot = searchRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewstubErrorView = viewstubErrorView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attachment happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFragmentBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.search_container;
            RelativeLayout searchContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            // The root is reused without an id, so this step cannot fail except by a
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout searchRoot = (RelativeLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            LockableViewPager viewPager = (LockableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewstub_error_view;
            // Found as a plain View and passed to ErrorViewBinding.bind only after the null check.
            View viewstubErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewstubErrorView == null) {
                break missingId;
            }
            ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

            // Three RelativeLayout arguments sit side by side here (rootView, searchContainer,
            // searchRoot); their order must match the constructor, since the compiler cannot catch
            // a swap.
            return new SearchFragmentBinding((RelativeLayout) rootView, searchContainer, searchRoot,
                    tabLayout, viewPager, binding_viewstubErrorView);
        }
        // For example, without view_pager the break comes at the third lookup and the message
        // names view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
