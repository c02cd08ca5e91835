/*
 * Binds the billing address form: address, city and zip or post code text fields, each inside its
 * own input layout, plus country and province spinners. It can be used on its own through inflate,
 * or nested inside a larger screen's binding that passes the form's root view to bind. bind checks
 * all eight views in order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The root must be a CardView; bind casts it without checking its type.
 */
public final class BillingInfoFormBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Each TextInputEditText field has a matching TextInputLayout tip field wrapping the same input:
   * address, city, and zip or post code.
   */
  public final TextInputEditText addressField;

  public final TextInputLayout addressTip;

  public final TextInputEditText cityField;

  public final TextInputLayout cityTip;

  public final AppCompatSpinner spCountry;

  public final AppCompatSpinner spProvince;

  public final TextInputEditText zipPostCodeField;

  public final TextInputLayout zipPostCodeTip;

  private BillingInfoFormBinding(CardView rootView, TextInputEditText addressField,
      TextInputLayout addressTip, TextInputEditText cityField,
      TextInputLayout cityTip, AppCompatSpinner spCountry,
      AppCompatSpinner spProvince, TextInputEditText zipPostCodeField,
      TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static BillingInfoFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BillingInfoFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent decides below whether it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Create a new BillingInfoFormBinding from an existing view.
   */
  public static BillingInfoFormBinding bind(View rootView) {
    // Tracks the id under lookup so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.address_field;
      TextInputEditText addressField = ViewBindings.findChildViewById(rootView, R.id.address_field);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_tip;
      TextInputLayout addressTip = ViewBindings.findChildViewById(rootView, R.id.address_tip);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.city_field;
      TextInputEditText cityField = ViewBindings.findChildViewById(rootView, R.id.city_field);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_tip;
      TextInputLayout cityTip = ViewBindings.findChildViewById(rootView, R.id.city_tip);
      if (cityTip == null) {
        break missingId;
      }

      id = R.id.sp_country;
      AppCompatSpinner spCountry = ViewBindings.findChildViewById(rootView, R.id.sp_country);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.sp_province;
      AppCompatSpinner spProvince = ViewBindings.findChildViewById(rootView, R.id.sp_province);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.zip_post_code_field;
      TextInputEditText zipPostCodeField = ViewBindings.findChildViewById(rootView, R.id.zip_post_code_field);
      if (zipPostCodeField == null) {
        break missingId;
      }

      id = R.id.zip_post_code_tip;
      TextInputLayout zipPostCodeTip = ViewBindings.findChildViewById(rootView, R.id.zip_post_code_tip);
      if (zipPostCodeTip == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even after all eight lookups
      // have succeeded.
      return new BillingInfoFormBinding((CardView) rootView, addressField, addressTip, cityField,
          cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
    }
    // Reached only by a break. For example, with the city tip absent, id still holds the city_tip
    // id and the message ends in id/city_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
