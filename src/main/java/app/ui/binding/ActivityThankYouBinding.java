/*
 * Holds typed references to every required view of the activity_thank_you layout, so callers look
 * each one up only once. Callers get an instance from either inflate overload, which builds the
 * view tree and passes its root to bind, or by calling bind on a tree that is already inflated.
 * bind looks up each child by ID in a fixed order. It either builds the immutable binding or
 * throws an exception naming the first ID it could not find. The toolbar is an included layout, so
 * it is exposed through its own AppBarBinding rather than as a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class ActivityThankYouBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout activityThankYou;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView cardPublicationData;

  @NonNull
  public final RelativeLayout issueContainer;

  @NonNull
  public final ImageView ivPublicationCover;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final CalnovoConversionButton readButton;

  @NonNull
  public final TextView thankYouMessage;

  /**
   * Binding of the included toolbar layout, built from the view found under toolbar_thank_you, so
   * the toolbar's children are reached through this object.
   */
  @NonNull
  public final AppBarBinding toolbarThankYou;

  @NonNull
  public final RelativeLayout tvOrderContainsContainer;

  @NonNull
  public final TextView tvOrderContainsContent;

  @NonNull
  public final TextView tvOrderContainsTitle;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling this.
   */
  private ActivityThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityThankYou, @NonNull TextView backButton,
      @NonNull CardView cardPublicationData, @NonNull RelativeLayout issueContainer,
      @NonNull ImageView ivPublicationCover, @NonNull TextView orderDetailText,
      @NonNull CalnovoConversionButton readButton, @NonNull TextView thankYouMessage,
      @NonNull AppBarBinding toolbarThankYou, @NonNull RelativeLayout tvOrderContainsContainer,
      @NonNull TextView tvOrderContainsContent, @NonNull TextView tvOrderContainsTitle,
      @NonNull TextView tvPublicationName, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.activityThankYou = activityThankYou;
    this.backButton = backButton;
    this.cardPublicationData = cardPublicationData;
    this.issueContainer = issueContainer;
    this.ivPublicationCover = ivPublicationCover;
    this.orderDetailText = orderDetailText;
    this.readButton = readButton;
    this.thankYouMessage = thankYouMessage;
    this.toolbarThankYou = toolbarThankYou;
    this.tvOrderContainsContainer = tvOrderContainsContainer;
    this.tvOrderContainsContent = tvOrderContainsContent;
    this.tvOrderContainsTitle = tvOrderContainsTitle;
    this.tvPublicationName = tvPublicationName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent is still used to
    // build the root's layout params. Attaching happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere. Each
   * lookup searches the descendants of rootView, and the generic result is cast to the assigned
   * type. A view with the right ID but another class therefore fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the ID just searched, so
    // the error reports the first missing view in this order. id must be set before every break,
    // because Java's definite-assignment rule needs that for the code after the block to compile.
    missingId: {
      // The root doubles as the activityThankYou view; a root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup.
      RelativeLayout activityThankYou = (RelativeLayout) rootView;

      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_publication_data;
      CardView cardPublicationData = ViewBindings.findChildViewById(rootView, id);
      if (cardPublicationData == null) {
        break missingId;
      }

      id = R.id.issue_container;
      RelativeLayout issueContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueContainer == null) {
        break missingId;
      }

      id = R.id.iv_publication_cover;
      ImageView ivPublicationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicationCover == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      TextView orderDetailText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.read_button;
      CalnovoConversionButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.thank_you_message;
      TextView thankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_thank_you;
      View toolbarThankYou = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThankYou == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by the toolbar's own binding, since only
      // that binding knows the included layout's children.
      AppBarBinding binding_toolbarThankYou = AppBarBinding.bind(toolbarThankYou);

      id = R.id.tv_order_contains_container;
      RelativeLayout tvOrderContainsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContainsContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_content;
      TextView tvOrderContainsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContainsContent == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_title;
      TextView tvOrderContainsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContainsTitle == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      TextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters: many share a type, so a swap would still compile.
      return new ActivityThankYouBinding((RelativeLayout) rootView, activityThankYou, backButton,
          cardPublicationData, issueContainer, ivPublicationCover, orderDetailText, readButton,
          thankYouMessage, binding_toolbarThankYou, tvOrderContainsContainer, tvOrderContainsContent,
          tvOrderContainsTitle, tvPublicationName, tvTotalPrice, tvTotalPriceTitle, viewDivider);
    }
    // Turns the numeric ID into its full resource name. For example, if tv_total_price is missing,
    // the message ends with "<package>:id/tv_total_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
