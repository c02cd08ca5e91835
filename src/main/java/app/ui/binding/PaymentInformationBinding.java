/*
 * Exposes the views of the payment_information_view table: six TableRows and nine TextViews under
 * a TableLayout root, which is also exposed as tlPaymentInfo. bind resolves fifteen child IDs one
 * after another in a single nested chain. It returns an instance only when every lookup finds a
 * view; otherwise it throws naming the first ID that returned null. inflate builds the layout
 * detached, optionally adds it to a parent and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class PaymentInformationBinding implements ViewBinding {
    private final TableLayout rootView;
    /**
     * Every field is public final and set once in the constructor, and none is null after bind
     * returns.
     */
    public final TableRow billingInfoTitle;
    public final TableRow firstRow;
    public final TableRow rowState;
    public final TableRow secondRow;
    public final TableRow separatorRow;
    public final TableRow titleRow;
    public final TableLayout tlPaymentInfo;
    public final TextView tvAddress;
    public final TextView tvCity;
    public final TextView tvCountry;
    public final TextView tvFirstRowItem;
    public final TextView tvFirstRowLabel;
    public final TextView tvPaymentMethod;
    public final TextView tvSecondRowItem;
    public final TextView tvSecondRowLabel;
    public final TextView tvState;

    /**
     * Arguments are positional and many share a type, so this order must match the call in bind
     * exactly. Swapping two TextView arguments still compiles but wires the wrong view to a field.
     */
    private PaymentInformationBinding(TableLayout tableLayout, TableRow tableRow, TableRow tableRow2, TableRow tableRow3, TableRow tableRow4, TableRow tableRow5, TableRow tableRow6, TableLayout tableLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = tableLayout;
        this.billingInfoTitle = tableRow;
        this.firstRow = tableRow2;
        this.rowState = tableRow3;
        this.secondRow = tableRow4;
        this.separatorRow = tableRow5;
        this.titleRow = tableRow6;
        this.tlPaymentInfo = tableLayout2;
        this.tvAddress = textView;
        this.tvCity = textView2;
        this.tvCountry = textView3;
        this.tvFirstRowItem = textView4;
        this.tvFirstRowLabel = textView5;
        this.tvPaymentMethod = textView6;
        this.tvSecondRowItem = textView7;
        this.tvSecondRowLabel = textView8;
        this.tvState = textView9;
    }

    public static PaymentInformationBinding bind(View view) {
        // id is updated before every lookup, so on failure it holds the ID just searched. For
        // example, if tv_city is absent, id equals R.id.tv_city when the chain falls through to
        // the throw.
        int id = R.id.billing_info_title;
        // The six rows are checked before any text view. When both a row and a text view are
        // missing, the message names the row.
        TableRow tableRow = (TableRow) ViewBindings.findChildViewById(view, id);
        if (tableRow != null) {
            id = R.id.first_row;
            TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(view, id);
            if (tableRow2 != null) {
                id = R.id.row_state;
                TableRow tableRow3 = (TableRow) ViewBindings.findChildViewById(view, id);
                if (tableRow3 != null) {
                    id = R.id.second_row;
                    TableRow tableRow4 = (TableRow) ViewBindings.findChildViewById(view, id);
                    if (tableRow4 != null) {
                        id = R.id.separator_row;
                        TableRow tableRow5 = (TableRow) ViewBindings.findChildViewById(view, id);
                        if (tableRow5 != null) {
                            id = R.id.title_row;
                            TableRow tableRow6 = (TableRow) ViewBindings.findChildViewById(view, id);
                            if (tableRow6 != null) {
                                // The root is cast only after all six rows are found. A
                                // non-TableLayout root with a missing row reports the missing row,
                                // not a ClassCastException.
                                TableLayout tableLayout = (TableLayout) view;
                                id = R.id.tv_address;
                                // The nine text views follow, each guarded so the next lookup runs
                                // only if the previous one found a view.
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tv_city;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.tv_country;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.tv_first_row_item;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.tv_first_row_label;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    id = R.id.tv_payment_method;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView6 != null) {
                                                        id = R.id.tv_second_row_item;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView7 != null) {
                                                            id = R.id.tv_second_row_label;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView8 != null) {
                                                                id = R.id.tv_state;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView9 != null) {
                                                                    // The same TableLayout is passed twice, as rootView
                                                                    // and as tlPaymentInfo, so both fields refer to one
                                                                    // object.
                                                                    return new PaymentInformationBinding(tableLayout, tableRow, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6, tableLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed guard in the chain reaches this throw. The resource name for the message is
        // resolved through the root view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentInformationBinding inflate(LayoutInflater layoutInflater) {
        // This produces a detached view, since a null parent with attachToParent false skips
        // addView.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public TableLayout getRoot() {
        return this.rootView;
    }

    public static PaymentInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attach is always false here. When attachToParent is true the view is added with addView,
        // which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.payment_information_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
