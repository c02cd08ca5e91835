/*
 * Holds typed references to one row of the international stores list inside a RelativeLayout root:
 * a country icon, a radio button and the country name. inflate builds the row and passes it to
 * bind, which finds the three children by id in order. The binding is built only if all are found;
 * otherwise bind throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class InternationalStoresItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final TextView tvNewsstandCountryName;

  private InternationalStoresItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountryIcon, @NonNull MaterialRadioButton radio,
      @NonNull TextView tvNewsstandCountryName) {
    this.rootView = rootView;
    this.ivCountryIcon = ivCountryIcon;
    this.radio = radio;
    this.tvNewsstandCountryName = tvNewsstandCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalStoresItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalStoresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params, while the row
    // stays detached unless attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalStoresItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_country_icon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = com.facebook.R.id.radio;
      // The radio id comes from another R class. A view there that is not a MaterialRadioButton
      // fails with ClassCastException at this assignment rather than with the missing-view
      // message.
      MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_newsstand_country_name;
      TextView tvNewsstandCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsstandCountryName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new InternationalStoresItemBinding((RelativeLayout) rootView, ivCountryIcon, radio,
          tvNewsstandCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
