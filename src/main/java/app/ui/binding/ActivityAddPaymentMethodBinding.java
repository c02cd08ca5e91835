/*
 * Wraps the add-payment-method screen's view tree and holds typed references to its card, PayPal
 * and billing sections, along with the app bar, progress bar, radio buttons and titles. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which looks up every required view in a fixed order and
 * stops at the first id it cannot find. The four included sections (app bar, billing form, card
 * form, PayPal form) are wrapped in their own binding objects, so their inner views are reached
 * through those fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;


/**
 * Instances can only come from bind, because the constructor is private, and each looked-up view
 * has been null-checked there before it is stored.
 */
public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  /**
   * Same object as activityPaymentInfoRoot. It is kept separately to back getRoot.
   */
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout activityPaymentInfoRoot;

  /**
   * Wrapper around the included app bar section, built by AppBarBinding.bind on the view found
   * under the app bar id.
   */
  public final AppBarBinding appBar;

  public final LinearLayout billingInfoFormContainer;

  /**
   * The billing form's text fields and spinners are reached through this nested binding rather
   * than through fields on this class.
   */
  public final BillingInfoFormBinding billingInfoFormViewId;

  public final RelativeLayout billingInfoRl;

  public final LinearLayout cardFormContainer;

  public final CardFormViewBinding cardFormViewId;

  public final LinearLayout cardHeaderContainer;

  public final RelativeLayout creditCardRl;

  public final CardView mainContent;

  public final LinearLayout paymentInfoFooter;

  public final LinearLayout paypalFormContainer;

  public final PaypalFormBinding paypalFormViewId;

  public final RelativeLayout paypalHeaderContainer;

  public final RelativeLayout paypalRl;

  public final ProgressBar progressBar;

  /**
   * radioCards and radioPaypal are looked up independently, and nothing in this class links their
   * checked states.
   */
  public final RadioButton radioCards;

  public final RadioButton radioPaypal;

  public final ScrollView scrollView;

  public final TextView tvBillingTitle;

  public final TextView tvTitle;

  /**
   * Only stores the references; every lookup and null check happens in bind before this runs.
   */
  private ActivityAddPaymentMethodBinding(CoordinatorLayout rootView,
      CoordinatorLayout activityPaymentInfoRoot, AppBarBinding appBar,
      LinearLayout billingInfoFormContainer,
      BillingInfoFormBinding billingInfoFormViewId,
      RelativeLayout billingInfoRl, LinearLayout cardFormContainer,
      CardFormViewBinding cardFormViewId, LinearLayout cardHeaderContainer,
      RelativeLayout creditCardRl, CardView mainContent,
      LinearLayout paymentInfoFooter, LinearLayout paypalFormContainer,
      PaypalFormBinding paypalFormViewId,
      RelativeLayout paypalHeaderContainer, RelativeLayout paypalRl,
      ProgressBar progressBar, RadioButton radioCards,
      RadioButton radioPaypal, ScrollView scrollView,
      TextView tvBillingTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the CoordinatorLayout that was passed to bind, which is the top of the inflated
   * layout.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * would be called on null.
   */
  public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually below lets the inflater use parent for layout
    // params, while the view is still added at most once.
    View root = inflater.inflate(com.audiencemedia.app2445.R.layout.activity_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddPaymentMethodBinding bind(View rootView) {
    // Holds the id currently being looked up, so when a check fails the error path can still name
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path after it; the only normal exit
    // is the return at the block's end.
    missingId: {
      // The root itself serves as this field. A root of any other type throws ClassCastException
      // here, before any lookup runs.
      CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the app bar section fails here
      // with that section's error, not with this class's message.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app2445.R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.billing_info_form_container);
      if (billingInfoFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.billing_info_form_view_id;
      View billingInfoFormViewId = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.billing_info_form_view_id);
      if (billingInfoFormViewId == null) {
        break missingId;
      }
      // Same nesting as the app bar: the billing form binding checks its own eight views at this
      // point.
      BillingInfoFormBinding binding_billingInfoFormViewId = BillingInfoFormBinding.bind(billingInfoFormViewId);

      id = com.audiencemedia.app2445.R.id.billing_info_rl;
      RelativeLayout billingInfoRl = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.billing_info_rl);
      if (billingInfoRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.card_form_container;
      LinearLayout cardFormContainer = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.card_form_container);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.card_form_view_id;
      View cardFormViewId = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.card_form_view_id);
      if (cardFormViewId == null) {
        break missingId;
      }
      CardFormViewBinding binding_cardFormViewId = CardFormViewBinding.bind(cardFormViewId);

      id = com.audiencemedia.app2445.R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.card_header_container);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.credit_card_rl;
      RelativeLayout creditCardRl = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.credit_card_rl);
      if (creditCardRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.main_content;
      CardView mainContent = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.payment_info_footer);
      if (paymentInfoFooter == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.paypal_form_container;
      LinearLayout paypalFormContainer = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.paypal_form_container);
      if (paypalFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.paypal_form_view_id;
      View paypalFormViewId = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.paypal_form_view_id);
      if (paypalFormViewId == null) {
        break missingId;
      }
      // The PayPal form binding runs its own checks here, so any view missing inside it surfaces
      // before the progress bar, radio buttons and titles below are checked.
      PaypalFormBinding binding_paypalFormViewId = PaypalFormBinding.bind(paypalFormViewId);

      id = com.audiencemedia.app2445.R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.paypal_header_container);
      if (paypalHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.paypal_rl;
      RelativeLayout paypalRl = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.paypal_rl);
      if (paypalRl == null) {
        break missingId;
      }

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView,
          com.facebook.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.radio_cards;
      RadioButton radioCards = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.radio_cards);
      if (radioCards == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.radio_paypal;
      RadioButton radioPaypal = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.radio_paypal);
      if (radioPaypal == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.tv_billing_title;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.tv_billing_title);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView,
          com.audiencemedia.app2445.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every required view was found; rootView is cast again for the private
      // root field.
      return new ActivityAddPaymentMethodBinding((CoordinatorLayout) rootView,
          activityPaymentInfoRoot, binding_appBar, billingInfoFormContainer,
          binding_billingInfoFormViewId, billingInfoRl, cardFormContainer, binding_cardFormViewId,
          cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter, paypalFormContainer,
          binding_paypalFormViewId, paypalHeaderContainer, paypalRl, progressBar, radioCards,
          radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked NullPointerException, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
