/*
 * Wraps one horizontal category row: an image and a text view inside a LinearLayout that is both
 * the root and mainLayout. The row is always inflated unattached, optionally added to the parent
 * and then passed to bind. bind resolves the two children and fails on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class CategoryHorizontalItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivCategory;
    public final LinearLayout mainLayout;
    public final TextView tvCategory;

    private CategoryHorizontalItemBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.ivCategory = imageView;
        this.mainLayout = linearLayout2;
        this.tvCategory = textView;
    }

    public static CategoryHorizontalItemBinding bind(View view) {
        int id = R.id.iv_category;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast runs only after the image is found, so a root that is not a LinearLayout
            // fails with ClassCastException rather than the missing-view message.
            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_category);
            if (textView != null) {
                return new CategoryHorizontalItemBinding(linearLayout, imageView, linearLayout, textView);
            }
            // id moves on only when the text view lookup fails, so the message names tv_category.
            // When the image is missing, id still holds iv_category.
            id = R.id.tv_category;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CategoryHorizontalItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CategoryHorizontalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and adding afterwards lets the parent supply layout
        // parameters without attaching. A true attachToParent therefore requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.category_recycler_item_horizontal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
