/*
 * Binds the shimmering placeholder variant of the purchase buttons, whose root is a ShimmerLayout.
 * bind requires only the buttons_container child. The other fourteen lookups may return null, and
 * the nullable fields carry that through to callers. The root is stored twice, as rootView and as
 * issueButtonsViewGhostModeId, because bind passes the same cast reference for both.
 * IssueButtonsViewBinding calls bind on a child of its own layout, so a failure here surfaces
 * through that caller's bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class IssueButtonsViewGhostModeBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * The only view bind insists on, so it is non-null on every instance.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @Nullable
  public final View buyButtonGhostMode;

  @Nullable
  public final ConstraintLayout buyContainerGhostMode;

  @Nullable
  public final Button firstButton;

  @Nullable
  public final View firstText;

  @Nullable
  public final Guideline half;

  /**
   * Same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ShimmerLayout issueButtonsViewGhostModeId;

  @Nullable
  public final Button secondButton;

  @Nullable
  public final View secondText;

  @Nullable
  public final View singleIssuePriceGhostMode;

  @Nullable
  public final View subscribeButtonGhostMode;

  @Nullable
  public final ConstraintLayout subscribeContainerGhostMode;

  @Nullable
  public final View subscribeDescriptionGhostMode;

  @Nullable
  public final ConstraintLayout subscribeDiscPriceContainerGhostMode;

  @Nullable
  public final ConstraintLayout subscribePriceContainerGhostMode;

  @Nullable
  public final View subscribePriceWithOffer;

  private IssueButtonsViewGhostModeBinding(@NonNull ShimmerLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @Nullable View buyButtonGhostMode,
      @Nullable ConstraintLayout buyContainerGhostMode, @Nullable Button firstButton,
      @Nullable View firstText, @Nullable Guideline half, @NonNull ShimmerLayout issueButtonsViewGhostModeId,
      @Nullable Button secondButton, @Nullable View secondText,
      @Nullable View singleIssuePriceGhostMode, @Nullable View subscribeButtonGhostMode,
      @Nullable ConstraintLayout subscribeContainerGhostMode,
      @Nullable View subscribeDescriptionGhostMode,
      @Nullable ConstraintLayout subscribeDiscPriceContainerGhostMode,
      @Nullable ConstraintLayout subscribePriceContainerGhostMode,
      @Nullable View subscribePriceWithOffer) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buyButtonGhostMode = buyButtonGhostMode;
    this.buyContainerGhostMode = buyContainerGhostMode;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.half = half;
    this.issueButtonsViewGhostModeId = issueButtonsViewGhostModeId;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.singleIssuePriceGhostMode = singleIssuePriceGhostMode;
    this.subscribeButtonGhostMode = subscribeButtonGhostMode;
    this.subscribeContainerGhostMode = subscribeContainerGhostMode;
    this.subscribeDescriptionGhostMode = subscribeDescriptionGhostMode;
    this.subscribeDiscPriceContainerGhostMode = subscribeDiscPriceContainerGhostMode;
    this.subscribePriceContainerGhostMode = subscribePriceContainerGhostMode;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added by hand after the
    // inflater returns it detached.
    View root = inflater.inflate(R.layout.issue_buttons_view_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding bind(@NonNull View rootView) {
    // Only the buttons container is required; the other views may stay null.
    int id;
    missingId: {
      // This is the single null check in the block, so it is the only id a break can ever report.
      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // From here on no lookup is checked, so a missing view simply leaves its field null.
      id = R.id.buy_button_ghost_mode;
      View buyButtonGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.buy_container_ghost_mode;
      ConstraintLayout buyContainerGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.first_text;
      View firstText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.half;
      Guideline half = ViewBindings.findChildViewById(rootView, id);

      // The cast happens only after buttons_container is found. A root that is not a ShimmerLayout
      // throws ClassCastException here rather than the missing-view exception.
      ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.second_text;
      View secondText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.single_issue_price_ghost_mode;
      View singleIssuePriceGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_button_ghost_mode;
      View subscribeButtonGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_container_ghost_mode;
      ConstraintLayout subscribeContainerGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_description_ghost_mode;
      View subscribeDescriptionGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_disc_price_container_ghost_mode;
      ConstraintLayout subscribeDiscPriceContainerGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_price_container_ghost_mode;
      ConstraintLayout subscribePriceContainerGhostMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscribe_price_with_offer;
      View subscribePriceWithOffer = ViewBindings.findChildViewById(rootView, id);

      // The root is cast again although shimmerLayout already holds it, so both arguments are the
      // same reference.
      return new IssueButtonsViewGhostModeBinding((ShimmerLayout) rootView, buttonsContainer,
          buyButtonGhostMode, buyContainerGhostMode, firstButton, firstText, half, shimmerLayout,
          secondButton, secondText, singleIssuePriceGhostMode, subscribeButtonGhostMode,
          subscribeContainerGhostMode, subscribeDescriptionGhostMode, subscribeDiscPriceContainerGhostMode,
          subscribePriceContainerGhostMode, subscribePriceWithOffer);
    }
    // Reached only when buttons_container is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
