/*
 * Binds the sign-in layout to a holder of its LinearLayout root, a ScrollView, a RecyclerView and
 * two text views. inflate builds the tree and passes it to bind. bind resolves the four ids in
 * order and returns a binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.R;

public final class SignInBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScrollView content;

  public final RecyclerView fragmentSigninAuthOptionsRv;

  public final TextView signInSubtitle;

  public final TextView signInTitle;

  private SignInBinding(LinearLayout rootView, ScrollView content,
      RecyclerView fragmentSigninAuthOptionsRv, TextView signInSubtitle,
      TextView signInTitle) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentSigninAuthOptionsRv = fragmentSigninAuthOptionsRv;
    this.signInSubtitle = signInSubtitle;
    this.signInTitle = signInTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SignInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout and three of the four ids are read through the fully qualified app R class,
    // because the imported R in this file is a different class.
    View root = inflater.inflate(com.audiencemedia.app2445.R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignInBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id alone comes from the imported R class, so the lookup succeeds only if the inflated
      // layout gives the ScrollView that same integer id.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.fragment_signin_auth_options_rv;
      RecyclerView fragmentSigninAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninAuthOptionsRv == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.sign_in_subtitle;
      TextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signInSubtitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      return new SignInBinding((LinearLayout) rootView, content, fragmentSigninAuthOptionsRv,
          signInSubtitle, signInTitle);
    }
    // Reached only by a break. For example, with content found and the recycler view absent, id is
    // R.id.fragment_signin_auth_options_rv from the app R class, and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
