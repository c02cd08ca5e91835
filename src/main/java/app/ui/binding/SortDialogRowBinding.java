/*
 * Binds the custom_sort_dialog_row layout: a ConstraintLayout root holding a radio button, a title
 * label and a vertical guideline. inflate builds the row and calls bind, which looks up the three
 * children by id in order. It returns a fully set binding or throws naming the first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2445.R;

public final class SortDialogRowBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind only finds the radio button; checked state and click handling are left to the caller.
     */
    public final RadioButton sortRadiobutton;

    public final TextView sortTitle;

    /**
     * A Guideline draws nothing, but bind still requires it, so removing it from the layout makes
     * every bind of this row throw.
     */
    public final Guideline verticalGuideline;

    private SortDialogRowBinding(ConstraintLayout rootView,
            RadioButton sortRadiobutton, TextView sortTitle,
            Guideline verticalGuideline) {
        this.rootView = rootView;
        this.sortRadiobutton = sortRadiobutton;
        this.sortTitle = sortTitle;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SortDialogRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortDialogRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToParent false at the inflater and added only below;
        // callers that hand the view to a list adapter normally keep it unattached.
        View root = inflater.inflate(R.layout.custom_sort_dialog_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortDialogRowBinding bind(View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.sort_radiobutton;
            // The cast needs the view with this id to be a RadioButton; another type throws
            // ClassCastException, not the missing-view error.
            RadioButton sortRadiobutton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortRadiobutton == null) {
                break missingId;
            }

            id = R.id.sort_title;
            TextView sortTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortTitle == null) {
                break missingId;
            }

            id = R.id.vertical_guideline;
            // The guideline is checked last, so a row missing both the title and the guideline
            // reports only sort_title.
            Guideline verticalGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout root; this is the only place that type is
            // checked.
            return new SortDialogRowBinding((ConstraintLayout) rootView, sortRadiobutton, sortTitle,
                    verticalGuideline);
        }
        // id names the lookup that broke; getResourceName gives its full "package:id/name" form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
