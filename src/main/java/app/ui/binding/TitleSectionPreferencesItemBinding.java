/*
 * Binds a preferences section header, whose root is a RelativeLayout, to its text view. inflate
 * creates the layout and passes its root to bind. bind checks for the one required child and
 * returns a binding that exposes the root both through getRoot() and as
 * titleSectionPreferencesItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class TitleSectionPreferencesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleSectionPreferencesItem;

  @NonNull
  public final TextView titleSectionText;

  private TitleSectionPreferencesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleSectionPreferencesItem, @NonNull TextView titleSectionText) {
    this.rootView = rootView;
    this.titleSectionPreferencesItem = titleSectionPreferencesItem;
    this.titleSectionText = titleSectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the attach is done by addView below.
    View root = inflater.inflate(R.layout.title_section_preferences_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSectionPreferencesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Not a lookup: this is the root cast to RelativeLayout, so the field and getRoot() hold the
      // same object. A root of another type throws ClassCastException before the text view is
      // searched for.
      RelativeLayout titleSectionPreferencesItem = (RelativeLayout) rootView;

      // title_section_text is the only child checked, so it is the only ID the error below can
      // report.
      id = R.id.title_section_text;
      TextView titleSectionText = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionText == null) {
        break missingId;
      }

      return new TitleSectionPreferencesItemBinding((RelativeLayout) rootView,
          titleSectionPreferencesItem, titleSectionText);
    }
    // id is only set once, so any failure reports title_section_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
