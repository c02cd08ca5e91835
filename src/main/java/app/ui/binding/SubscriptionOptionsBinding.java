/*
 * Binds the dialog_fragment_subscription_options layout, a ScrollView root that holds title and
 * info texts, a RecyclerView of subscription options, a separator row, an auto-renewal disclaimer,
 * and terms and privacy links with a separator between them. Both inflate variants build the view
 * tree and pass its root to bind. bind looks up nine children in a fixed order and returns a
 * binding only when all are present. The first absent ID is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

/**
 * A view binding for the subscription options dialog.
 */
public final class SubscriptionOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autorenewalDisclaimer;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final RecyclerView rvSubscriptionOptions;

  /**
   * Holds the root itself, so scrollView and rootView are one object.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain View, so a view of any class with the separator_row ID passes.
   */
  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView subscriptionInfo2;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView termsLink;

  /**
   * Unlike separatorRow, this is typed as TextView, so the terms_separator view must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView termsSeparator;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private SubscriptionOptionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView autorenewalDisclaimer, @NonNull TextView privacyPolicyLink,
      @NonNull RecyclerView rvSubscriptionOptions, @NonNull ScrollView scrollView,
      @NonNull View separatorRow, @NonNull TextView subscriptionInfo,
      @NonNull TextView subscriptionInfo2, @NonNull TextView subscriptionTitle,
      @NonNull TextView termsLink, @NonNull TextView termsSeparator) {
    this.rootView = rootView;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rvSubscriptionOptions = rvSubscriptionOptions;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionInfo2 = subscriptionInfo2;
    this.subscriptionTitle = subscriptionTitle;
    this.termsLink = termsLink;
    this.termsSeparator = termsSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned binding's root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind receives the inflated ScrollView. Attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found and reports its ID.
    int id;
    // Each ID is stored before its lookup, so a break reports the right one. Example: if
    // terms_link is absent, seven lookups have passed and the message names terms_link.
    missingId: {
      id = R.id.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_link;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rv_subscription_options;
      RecyclerView rvSubscriptionOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionOptions == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only at
      // descendants. A root that is not a ScrollView fails here with ClassCastException after
      // three lookups.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.subscription_info_2;
      // subscription_info_2 is checked separately from subscription_info, and either one missing
      // aborts the bind.
      TextView subscriptionInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo2 == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.terms_separator;
      TextView termsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (termsSeparator == null) {
        break missingId;
      }

      return new SubscriptionOptionsBinding((ScrollView) rootView, autorenewalDisclaimer,
          privacyPolicyLink, rvSubscriptionOptions, scrollView, separatorRow, subscriptionInfo,
          subscriptionInfo2, subscriptionTitle, termsLink, termsSeparator);
    }
    // getResourceName converts the int ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
