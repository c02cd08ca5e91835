/*
 * Binds the views of the error_view layout to typed fields so callers need no lookups by ID.
 * Either inflate method builds the view tree and passes its root to bind, which looks up each
 * required child in a fixed order and hands all results to the private constructor. If any lookup
 * returns null, bind throws with the resource name of the first missing ID. The ConstraintLayout
 * root appears twice, as the private rootView returned by getRoot and as the public errorView
 * field. Every instance is created through bind, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonLeftGuide;

  @NonNull
  public final Guideline buttonRightGuide;

  @NonNull
  public final Button emptyStateViewCtaB;

  @NonNull
  public final ImageView emptyStateViewImageIv;

  @NonNull
  public final TextView emptyStateViewMessageTv;

  @NonNull
  public final TextView emptyStateViewTitleTv;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching its children.
   */
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  /**
   * Private, so every instance comes from bind, after each view has been found and checked for
   * null.
   */
  private ErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonLeftGuide, @NonNull Guideline buttonRightGuide,
      @NonNull Button emptyStateViewCtaB, @NonNull ImageView emptyStateViewImageIv,
      @NonNull TextView emptyStateViewMessageTv, @NonNull TextView emptyStateViewTitleTv,
      @NonNull ConstraintLayout errorView, @NonNull Guideline guideBottom,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.buttonLeftGuide = buttonLeftGuide;
    this.buttonRightGuide = buttonRightGuide;
    this.emptyStateViewCtaB = emptyStateViewCtaB;
    this.emptyStateViewImageIv = emptyStateViewImageIv;
    this.emptyStateViewMessageTv = emptyStateViewMessageTv;
    this.emptyStateViewTitleTv = emptyStateViewTitleTv;
    this.errorView = errorView;
    this.guideBottom = guideBottom;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout attributes have no parent to build
    // LayoutParams from and may be ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams but attachToRoot is false, so adding the view stays
    // under this method's control. When attachToParent is true the parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if left_guide is absent, the first seven lookups succeed and the message
    // ends with left_guide's resource name.
    missingId: {
      id = R.id.button_left_guide;
      Guideline buttonLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftGuide == null) {
        break missingId;
      }

      id = R.id.button_right_guide;
      Guideline buttonRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightGuide == null) {
        break missingId;
      }

      id = R.id.empty_state_view_cta_b;
      Button emptyStateViewCtaB = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewCtaB == null) {
        break missingId;
      }

      id = R.id.empty_state_view_image_iv;
      ImageView emptyStateViewImageIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewImageIv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_message_tv;
      TextView emptyStateViewMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewMessageTv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_title_tv;
      TextView emptyStateViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewTitleTv == null) {
        break missingId;
      }

      // The root is cast here, not searched for; a root of any other type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout errorView = (ConstraintLayout) rootView;

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, buttonLeftGuide, buttonRightGuide,
          emptyStateViewCtaB, emptyStateViewImageIv, emptyStateViewMessageTv,
          emptyStateViewTitleTv, errorView, guideBottom, leftGuide, rightGuide);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
