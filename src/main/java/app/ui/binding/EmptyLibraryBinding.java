/*
 * Holds typed references to the empty library state: a title, a message, an image and a
 * call-to-action button, placed within a ConstraintLayout by guidelines and a barrier. Both
 * inflate methods create the layout and pass the root to bind. bind finds eleven children by id in
 * a fixed order, then takes the root itself as viewEmptyLibraryId, and constructs the binding only
 * when every lookup succeeds. If a child is missing, bind throws a NullPointerException naming the
 * first absent id, so the guidelines and the barrier are as mandatory as the visible views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class EmptyLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and the Guideline fields below only position other views and draw nothing, but
   * bind still fails if any of them is missing.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline bottomGuide;

  /**
   * If the view at this id is of another type, the lookup in bind fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final CalnovoConversionButton buttonCtaEmptyLibrary;

  @NonNull
  public final ImageView ivEmptyLibrary;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline leftGuideCta;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Guideline rightGuideCta;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout viewEmptyLibraryId;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all
   * eleven lookups return non-null.
   */
  private EmptyLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull Guideline bottomGuide, @NonNull CalnovoConversionButton buttonCtaEmptyLibrary,
      @NonNull ImageView ivEmptyLibrary, @NonNull Guideline leftGuide,
      @NonNull Guideline leftGuideCta, @NonNull Guideline rightGuide,
      @NonNull Guideline rightGuideCta, @NonNull Guideline topGuide, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewEmptyLibraryId) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.buttonCtaEmptyLibrary = buttonCtaEmptyLibrary;
    this.ivEmptyLibrary = ivEmptyLibrary;
    this.leftGuide = leftGuide;
    this.leftGuideCta = leftGuideCta;
    this.rightGuide = rightGuide;
    this.rightGuideCta = rightGuideCta;
    this.topGuide = topGuide;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewEmptyLibraryId = viewEmptyLibraryId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup. If the barrier is absent, the message names bottom_barrier even when
      // later views are missing too.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.button_cta_empty_library;
      CalnovoConversionButton buttonCtaEmptyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (buttonCtaEmptyLibrary == null) {
        break missingId;
      }

      id = R.id.iv_empty_library;
      ImageView ivEmptyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLibrary == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.left_guide_cta;
      Guideline leftGuideCta = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideCta == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.right_guide_cta;
      Guideline rightGuideCta = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideCta == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = com.calnovo.sdk.R.id.tv_message;
      // tv_message is resolved from a different R class than its neighbours. That id must match
      // the one the layout assigns, or this lookup returns null.
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root cannot be found by id and is
      // cast instead. A root that is not a ConstraintLayout throws ClassCastException here, after
      // every child was found.
      ConstraintLayout viewEmptyLibraryId = (ConstraintLayout) rootView;

      return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier, bottomGuide,
          buttonCtaEmptyLibrary, ivEmptyLibrary, leftGuide, leftGuideCta, rightGuide, rightGuideCta,
          topGuide, tvMessage, tvTitle, viewEmptyLibraryId);
    }
    // Example: if the ten views before tv_title are present and tv_title is not, id still holds
    // R.id.tv_title and the message ends with its package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
