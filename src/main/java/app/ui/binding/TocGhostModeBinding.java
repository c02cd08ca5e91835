/*
 * Binds toc_ghost_mode: two child views kept as plain Views, a nested TocArticleBinding for the
 * included article, and the ConstraintLayout root, also exposed as tocGhostModeId. bind resolves
 * the three children in order and throws on the first one missing. inflate builds the layout
 * detached, optionally adds it to a parent and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class TocGhostModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View listTitle;
    public final View listViewAll;
    public final TocArticleBinding tocArticle;
    public final ConstraintLayout tocGhostModeId;

    private TocGhostModeBinding(ConstraintLayout constraintLayout, View view, View view2, TocArticleBinding tocArticleBinding, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.listTitle = view;
        this.listViewAll = view2;
        this.tocArticle = tocArticleBinding;
        this.tocGhostModeId = constraintLayout2;
    }

    public static TocGhostModeBinding bind(View view) {
        int id = R.id.list_title;
        // list_title and list_view_all are kept without a cast, so their widget types are not
        // checked here.
        View listTitleView = ViewBindings.findChildViewById(view, id);
        if (listTitleView != null) {
            id = R.id.list_view_all;
            View listViewAllView = ViewBindings.findChildViewById(view, id);
            if (listViewAllView != null) {
                id = R.id.toc_article;
                View tocArticleView = ViewBindings.findChildViewById(view, id);
                if (tocArticleView != null) {
                    // The nested binding is built before the root cast, so an exception from
                    // TocArticleBinding.bind propagates ahead of any ClassCastException.
                    TocArticleBinding bind = TocArticleBinding.bind(tocArticleView);
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new TocGhostModeBinding(constraintLayout, listTitleView, listViewAllView, bind, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TocGhostModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TocGhostModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent needs a non-null viewGroup. The single-argument inflate passes
        // null and false.
        View inflate = layoutInflater.inflate(R.layout.toc_ghost_mode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
