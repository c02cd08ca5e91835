/*
 * Binds the fragment_signin_form layout, a ScrollView-rooted form: inflate builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind resolves eleven required
 * children: title area, email and password fields with their input layouts, buttons and a recycler
 * view. It then either returns an immutable binding or throws a NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Built only by bind; the fields are final and reflect the tree as it was when bind ran.
 */
public final class SignInFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * emailField and emailTip are resolved from separate IDs, so the input layout and the edit text
   * inside it must each carry its own ID.
   */
  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final NNTextInputLayout emailTip;

  @NonNull
  public final TextView forgotButton;

  /**
   * bind only stores this reference and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView fragmentSigninFormExtraAuthOptionsRv;

  /**
   * Declared as the custom password edit text, so a plain edit text under password_field makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final NNTextInputLayout passwordTip;

  @NonNull
  public final CalnovoConversionButton signInButton;

  @NonNull
  public final TextView signInDescription;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Stores the arguments without checks; the non-null guarantee comes from bind having rejected
   * every absent view.
   */
  private SignInFormBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull TextInputEditText emailField, @NonNull NNTextInputLayout emailTip,
      @NonNull TextView forgotButton, @NonNull RecyclerView fragmentSigninFormExtraAuthOptionsRv,
      @NonNull PasswordTextInputEditText passwordField, @NonNull NNTextInputLayout passwordTip,
      @NonNull CalnovoConversionButton signInButton, @NonNull TextView signInDescription,
      @NonNull TextView signInTitle, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotButton = forgotButton;
    this.fragmentSigninFormExtraAuthOptionsRv = fragmentSigninFormExtraAuthOptionsRv;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signInButton = signInButton;
    this.signInDescription = signInDescription;
    this.signInTitle = signInTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below, so root is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_signin_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the root stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already-inflated tree can be bound, but all eleven IDs must be present below a ScrollView
   * root.
   */
  @NonNull
  public static SignInFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so if close_button and
      // title_container are both absent only close_button is named.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.forgot_button;
      TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.fragment_signin_form_extra_auth_options_rv;
      RecyclerView fragmentSigninFormExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninFormExtraAuthOptionsRv == null) {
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

      id = R.id.sign_in_button;
      CalnovoConversionButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_description;
      TextView signInDescription = ViewBindings.findChildViewById(rootView, id);
      if (signInDescription == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The ScrollView cast occurs only after all lookups succeed, so a root of another type with
      // every child present throws ClassCastException here.
      return new SignInFormBinding((ScrollView) rootView, closeButton, emailField, emailTip,
          forgotButton, fragmentSigninFormExtraAuthOptionsRv, passwordField, passwordTip,
          signInButton, signInDescription, signInTitle, titleContainer);
    }
    // getResourceName turns id into package:type/entry form, for example ending in
    // ":id/title_container" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
