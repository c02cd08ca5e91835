/*
 * Binds the fragment_signup layout, whose ScrollView root contains the sign-up form. The form has
 * input fields paired with tip layouts for account ID, first name, last name, email, password and
 * password confirmation. It also has title, description, checkbox, terms, close and create-account
 * views, and a RecyclerView of extra auth options. Both inflate paths end in bind, which looks up
 * 23 child IDs in a fixed order and builds the binding only when every one is found; the first
 * missing ID aborts with a NullPointerException naming it. Callers then reach each view through
 * its final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.textfield.TextInputEditText;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.baseapplication.user.presentation.view.custom.NNTextInputLayout;

/**
 * A view binding for the signup fragment.
 */
public final class SignupFormBinding implements ViewBinding {
  /**
   * The ScrollView that bind received; getRoot returns it, and signupScroll points at the same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText accountIdField;

  /**
   * Each tip layout pairs with the input field of the same name. bind looks up each one
   * independently by its own ID, so neither is reached through the other.
   */
  @NonNull
  public final NNTextInputLayout accountIdTip;

  @NonNull
  public final RelativeLayout checkboxContainer;

  @NonNull
  public final TextView checkboxDescription;

  @NonNull
  public final ImageView closeButton;

  /**
   * Both password entries use the PasswordTextInputEditText type. A view with this ID that is only
   * a plain TextInputEditText fails the typed lookup with ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText confirmPasswordField;

  @NonNull
  public final NNTextInputLayout confirmPasswordTip;

  /**
   * The create_account_button view in the layout must be this custom button class or a subclass,
   * or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final CalnovoConversionButton createAccountButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final NNTextInputLayout emailTip;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final NNTextInputLayout firstNameTip;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView fragmentSignupFormExtraAuthOptionsRv;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final NNTextInputLayout lastNameTip;

  @NonNull
  public final CheckBox optOutMarketingCheckbox;

  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final NNTextInputLayout passwordTip;

  @NonNull
  public final TextView signUpDescription;

  @NonNull
  public final TextView signUpTitle;

  /**
   * Not a child: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ScrollView signupScroll;

  /**
   * Typed as TextView, so any TextView subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final TextView termsOfServiceButton;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Only assigns the arguments. The constructor is private and bind is its only caller, so every
   * argument has already been found and is non-null.
   */
  private SignupFormBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText accountIdField,
      @NonNull NNTextInputLayout accountIdTip, @NonNull RelativeLayout checkboxContainer,
      @NonNull TextView checkboxDescription, @NonNull ImageView closeButton,
      @NonNull PasswordTextInputEditText confirmPasswordField,
      @NonNull NNTextInputLayout confirmPasswordTip,
      @NonNull CalnovoConversionButton createAccountButton, @NonNull TextInputEditText emailField,
      @NonNull NNTextInputLayout emailTip, @NonNull TextInputEditText firstNameField,
      @NonNull NNTextInputLayout firstNameTip,
      @NonNull RecyclerView fragmentSignupFormExtraAuthOptionsRv,
      @NonNull TextInputEditText lastNameField, @NonNull NNTextInputLayout lastNameTip,
      @NonNull CheckBox optOutMarketingCheckbox, @NonNull PasswordTextInputEditText passwordField,
      @NonNull NNTextInputLayout passwordTip, @NonNull TextView signUpDescription,
      @NonNull TextView signUpTitle, @NonNull ScrollView signupScroll,
      @NonNull TextView termsOfServiceButton, @NonNull RelativeLayout titleContainer,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.accountIdField = accountIdField;
    this.accountIdTip = accountIdTip;
    this.checkboxContainer = checkboxContainer;
    this.checkboxDescription = checkboxDescription;
    this.closeButton = closeButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordTip = confirmPasswordTip;
    this.createAccountButton = createAccountButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.firstNameField = firstNameField;
    this.firstNameTip = firstNameTip;
    this.fragmentSignupFormExtraAuthOptionsRv = fragmentSignupFormExtraAuthOptionsRv;
    this.lastNameField = lastNameField;
    this.lastNameTip = lastNameTip;
    this.optOutMarketingCheckbox = optOutMarketingCheckbox;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signUpDescription = signUpDescription;
    this.signUpTitle = signUpTitle;
    this.signupScroll = signupScroll;
    this.termsOfServiceButton = termsOfServiceButton;
    this.titleContainer = titleContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind receives the layout root rather
    // than the parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the failing ID.
    // Example: if email_tip is absent, the nine earlier lookups have succeeded and the exception
    // reports email_tip.
    missingId: {
      id = R.id.accountId_field;
      // Lookups search only the root's descendants and assign to the declared type. A view with
      // the right ID but the wrong class throws ClassCastException instead of reaching the
      // missing-view message.
      TextInputEditText accountIdField = ViewBindings.findChildViewById(rootView, id);
      if (accountIdField == null) {
        break missingId;
      }

      id = R.id.accountId_tip;
      NNTextInputLayout accountIdTip = ViewBindings.findChildViewById(rootView, id);
      if (accountIdTip == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      RelativeLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_description;
      TextView checkboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDescription == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_field;
      PasswordTextInputEditText confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.confirm_password_tip;
      NNTextInputLayout confirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      CalnovoConversionButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      NNTextInputLayout emailTip = ViewBindings.findChildViewById(rootView, id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.firstName_field;
      TextInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstName_tip;
      NNTextInputLayout firstNameTip = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTip == null) {
        break missingId;
      }

      id = R.id.fragment_signup_form_extra_auth_options_rv;
      // The lookups follow the field list, not the on-screen arrangement. When several IDs are
      // missing, this order decides which one is reported.
      RecyclerView fragmentSignupFormExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignupFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.lastName_field;
      TextInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastName_tip;
      NNTextInputLayout lastNameTip = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTip == null) {
        break missingId;
      }

      id = R.id.opt_out_marketing_checkbox;
      CheckBox optOutMarketingCheckbox = ViewBindings.findChildViewById(rootView, id);
      // The opt-out checkbox is required like every other view; its checked state is not read
      // here.
      if (optOutMarketingCheckbox == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordTextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      NNTextInputLayout passwordTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_up_description;
      TextView signUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (signUpDescription == null) {
        break missingId;
      }

      id = R.id.sign_up_title;
      TextView signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a ScrollView throws
      // ClassCastException at this point, after the first twenty lookups have succeeded.
      ScrollView signupScroll = (ScrollView) rootView;

      id = R.id.terms_of_service_button;
      TextView termsOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Adding a view means
      // changing the fields, the constructor and this call together.
      return new SignupFormBinding((ScrollView) rootView, accountIdField, accountIdTip,
          checkboxContainer, checkboxDescription, closeButton, confirmPasswordField,
          confirmPasswordTip, createAccountButton, emailField, emailTip, firstNameField, firstNameTip,
          fragmentSignupFormExtraAuthOptionsRv, lastNameField, lastNameTip, optOutMarketingCheckbox,
          passwordField, passwordTip, signUpDescription, signUpTitle, signupScroll,
          termsOfServiceButton, titleContainer, viewContainer);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
