/*
 * Binds the purchase-buttons layout, whose root is a ConstraintLayout, to typed fields for prices,
 * VAT text, conversion buttons, barriers and a nested placeholder section. bind walks the children
 * in a fixed order. It checks each required view and lets four optional ones stay null. It builds
 * the nested ghost-mode binding from its own child view and then calls the private constructor.
 * The buttonsContainer field is the root itself, so it and getRoot return the same object. Any
 * failed required lookup, including one inside the nested bind, throws instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class IssueButtonsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * A child binding built by IssueButtonsViewGhostModeBinding.bind over the view with id
   * buttons_container_ghost_mode. That binding has its own required and optional views.
   */
  @NonNull
  public final IssueButtonsViewGhostModeBinding buttonsContainerGhostMode;

  /**
   * Nullable because bind accepts its absence. The same holds for
   * subscribeFreeTrialPriceContainer, subscriptionBarrier and subscriptionBarrierStub, so callers
   * must null-check these four before use.
   */
  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Barrier disclaimerTextBarrier;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final ConstraintLayout issuePriceContainer;

  @NonNull
  public final TextView pricePerIssue;

  @NonNull
  public final CalnovoConversionButton readAycrButton;

  @NonNull
  public final CalnovoConversionButton singleIssueButton;

  @NonNull
  public final TextView singleIssuePrice;

  @NonNull
  public final TextView singleIssueVat;

  @NonNull
  public final CalnovoConversionButton subscribeButton;

  @NonNull
  public final TextView subscribeDescription;

  @Nullable
  public final ConstraintLayout subscribeFreeTrialPriceContainer;

  @NonNull
  public final TextView subscribeOldPrice;

  @NonNull
  public final TextView subscribePrice;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View subscribePriceContainer;

  @NonNull
  public final TextView subscribePriceWithOffer;

  @NonNull
  public final TextView subscribeVat;

  @Nullable
  public final Barrier subscriptionBarrier;

  @Nullable
  public final View subscriptionBarrierStub;

  private IssueButtonsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer,
      @NonNull IssueButtonsViewGhostModeBinding buttonsContainerGhostMode,
      @Nullable Guideline buttonsGuideline, @NonNull TextView disclaimerText,
      @NonNull Barrier disclaimerTextBarrier, @NonNull TextView freeTrialLabel,
      @NonNull ConstraintLayout issuePriceContainer, @NonNull TextView pricePerIssue,
      @NonNull CalnovoConversionButton readAycrButton,
      @NonNull CalnovoConversionButton singleIssueButton, @NonNull TextView singleIssuePrice,
      @NonNull TextView singleIssueVat, @NonNull CalnovoConversionButton subscribeButton,
      @NonNull TextView subscribeDescription,
      @Nullable ConstraintLayout subscribeFreeTrialPriceContainer,
      @NonNull TextView subscribeOldPrice, @NonNull TextView subscribePrice,
      @NonNull View subscribePriceContainer, @NonNull TextView subscribePriceWithOffer,
      @NonNull TextView subscribeVat, @Nullable Barrier subscriptionBarrier,
      @Nullable View subscriptionBarrierStub) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsContainerGhostMode = buttonsContainerGhostMode;
    this.buttonsGuideline = buttonsGuideline;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextBarrier = disclaimerTextBarrier;
    this.freeTrialLabel = freeTrialLabel;
    this.issuePriceContainer = issuePriceContainer;
    this.pricePerIssue = pricePerIssue;
    this.readAycrButton = readAycrButton;
    this.singleIssueButton = singleIssueButton;
    this.singleIssuePrice = singleIssuePrice;
    this.singleIssueVat = singleIssueVat;
    this.subscribeButton = subscribeButton;
    this.subscribeDescription = subscribeDescription;
    this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
    this.subscribeOldPrice = subscribeOldPrice;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
    this.subscribeVat = subscribeVat;
    this.subscriptionBarrier = subscriptionBarrier;
    this.subscriptionBarrierStub = subscriptionBarrierStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added by hand after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.issue_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueButtonsViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    missingId: {
      // The root is used as buttonsContainer directly. A root that is not a ConstraintLayout makes
      // this cast throw before any child is looked up.
      ConstraintLayout buttonsContainer = (ConstraintLayout) rootView;

      id = R.id.buttons_container_ghost_mode;
      View buttonsContainerGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerGhostMode == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, its own exception
      // propagates, and the message then names an id from the nested layout rather than one
      // checked here.
      IssueButtonsViewGhostModeBinding binding_buttonsContainerGhostMode = IssueButtonsViewGhostModeBinding.bind(buttonsContainerGhostMode);

      // No null check here, so an absent guideline just leaves the field null. Overwriting id is
      // harmless, because the next required lookup resets id before it can break.
      id = R.id.buttons_guideline;
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_barrier;
      Barrier disclaimerTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextBarrier == null) {
        break missingId;
      }

      id = R.id.free_trial_label;
      TextView freeTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLabel == null) {
        break missingId;
      }

      id = R.id.issue_price_container;
      ConstraintLayout issuePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuePriceContainer == null) {
        break missingId;
      }

      id = R.id.price_per_issue;
      TextView pricePerIssue = ViewBindings.findChildViewById(rootView, id);
      if (pricePerIssue == null) {
        break missingId;
      }

      id = R.id.read_aycr_button;
      CalnovoConversionButton readAycrButton = ViewBindings.findChildViewById(rootView, id);
      if (readAycrButton == null) {
        break missingId;
      }

      id = R.id.single_issue_button;
      CalnovoConversionButton singleIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (singleIssueButton == null) {
        break missingId;
      }

      id = R.id.single_issue_price;
      TextView singleIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (singleIssuePrice == null) {
        break missingId;
      }

      id = R.id.single_issue_vat;
      TextView singleIssueVat = ViewBindings.findChildViewById(rootView, id);
      if (singleIssueVat == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CalnovoConversionButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_description;
      TextView subscribeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      // Optional like the guideline, so a missing view here does not stop binding.
      id = R.id.subscribe_free_trial_price_container;
      ConstraintLayout subscribeFreeTrialPriceContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_old_price;
      TextView subscribeOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOldPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price_container;
      View subscribePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_price_with_offer;
      TextView subscribePriceWithOffer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceWithOffer == null) {
        break missingId;
      }

      id = R.id.subscribe_vat;
      TextView subscribeVat = ViewBindings.findChildViewById(rootView, id);
      if (subscribeVat == null) {
        break missingId;
      }

      // The last two lookups are both optional. Once subscribe_vat is found, nothing after it can
      // break out, and the constructor is always reached.
      id = R.id.subscription_barrier;
      Barrier subscriptionBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscription_barrier_stub;
      View subscriptionBarrierStub = ViewBindings.findChildViewById(rootView, id);

      // rootView is cast a second time here, yielding the same object already stored as
      // buttonsContainer.
      return new IssueButtonsViewBinding((ConstraintLayout) rootView, buttonsContainer,
          binding_buttonsContainerGhostMode, buttonsGuideline, disclaimerText, disclaimerTextBarrier,
          freeTrialLabel, issuePriceContainer, pricePerIssue, readAycrButton, singleIssueButton,
          singleIssuePrice, singleIssueVat, subscribeButton, subscribeDescription,
          subscribeFreeTrialPriceContainer, subscribeOldPrice, subscribePrice, subscribePriceContainer,
          subscribePriceWithOffer, subscribeVat, subscriptionBarrier, subscriptionBarrierStub);
    }
    // id holds the last required id set before the break. For example, a missing subscribe_price
    // yields a message naming subscribe_price, even though the optional free-trial container was
    // looked up just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
