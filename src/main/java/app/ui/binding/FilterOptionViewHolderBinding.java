/*
 * Binds the filter option item, a card whose only looked-up child is a radio button. The root card
 * also serves as the filterOptionCard field, so bind needs just one lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class FilterOptionViewHolderBinding implements ViewBinding {
  private final CardView rootView;

  public final RadioButton filterOption;

  /**
   * Same object as the root; bind assigns it from the cast root, not from a lookup.
   */
  public final CardView filterOptionCard;

  private FilterOptionViewHolderBinding(CardView rootView,
      RadioButton filterOption, CardView filterOptionCard) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.filterOptionCard = filterOptionCard;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterOptionViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      // The only lookup. If it fails, id already names the radio button for the error message.
      id = R.id.filter_option;
      RadioButton filterOption = ViewBindings.findChildViewById(rootView, R.id.filter_option);
      if (filterOption == null) {
        break missingId;
      }

      // Needs no null check because the card is the root, but a root of another type throws
      // ClassCastException here.
      CardView filterOptionCard = (CardView) rootView;

      return new FilterOptionViewHolderBinding((CardView) rootView, filterOption, filterOptionCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
