/*
 * Inflates or binds the view_facebook_button layout and returns its login button and conversion
 * button as typed fields. Both inflate overloads end in bind, which checks the login button first
 * and the conversion button second. It stops at the first one absent and throws with that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiencemedia.app2445.R;
import com.facebook.login.widget.LoginButton;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds view_facebook_button: the Facebook SDK LoginButton and a CalnovoConversionButton under a
 * LinearLayout root.
 */
public final class AuthButtonBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButton fbLoginButtonFromFbFramework;

  @NonNull
  public final CalnovoConversionButton viewAuthButtonB;

  private AuthButtonBinding2(@NonNull LinearLayout rootView,
      @NonNull LoginButton fbLoginButtonFromFbFramework,
      @NonNull CalnovoConversionButton viewAuthButtonB) {
    this.rootView = rootView;
    this.fbLoginButtonFromFbFramework = fbLoginButtonFromFbFramework;
    this.viewAuthButtonB = viewAuthButtonB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent only decides whether addView follows,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_facebook_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthButtonBinding2 bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Breaking out leaves id at the lookup that failed; if fb_login_button_from_fb_framework is
    // missing, view_auth_button_b is never looked up and the message names the login button.
    missingId: {
      id = R.id.fb_login_button_from_fb_framework;
      LoginButton fbLoginButtonFromFbFramework = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButtonFromFbFramework == null) {
        break missingId;
      }

      id = R.id.view_auth_button_b;
      CalnovoConversionButton viewAuthButtonB = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthButtonB == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-id message.
      return new AuthButtonBinding2((LinearLayout) rootView, fbLoginButtonFromFbFramework,
          viewAuthButtonB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
