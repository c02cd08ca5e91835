/*
 * Binds the activity_restore_purchases layout, a ConstraintLayout holding an app bar, a restore
 * button, two guidelines and a message text view. inflate builds the tree and calls bind, which
 * finds each child by ID in order. The app bar view is passed to AppBarBinding.bind, so its field
 * is a nested binding. The root is exposed as both rootView and container. The message view's ID
 * comes from com.calnovo.sdk.R, not from this app's R class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;


public final class RestorePurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with ID app_bar_layout_toolbar, not that view itself.
   */
  @NonNull
  public final AppBarBinding appBarLayoutToolbar;

  @NonNull
  public final CalnovoConversionButton btnRestorePurchases;

  /**
   * Refers to the same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvMessage;

  private RestorePurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBarLayoutToolbar,
      @NonNull CalnovoConversionButton btnRestorePurchases, @NonNull ConstraintLayout container,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.btnRestorePurchases = btnRestorePurchases;
    this.container = container;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestorePurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true the parent must be
    // non-null, because it is then passed to addView.
    View root = inflater.inflate(R.layout.activity_restore_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePurchasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, with id set before each one. For example, if right_guide is
      // absent, the app bar, button and left guide lookups succeed and the message names
      // right_guide.
      id = R.id.app_bar_layout_toolbar;
      View appBarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }
      // Runs before the button lookup, so a failure inside the app bar layout throws from
      // AppBarBinding.bind before any later ID is checked.
      AppBarBinding binding_appBarLayoutToolbar = AppBarBinding.bind(appBarLayoutToolbar);

      id = R.id.btn_restore_purchases;
      CalnovoConversionButton btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // The ID comes from another package's R class, so the layout must use that same resource for
      // the lookup to succeed.
      id = com.calnovo.sdk.R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new RestorePurchasesBinding((ConstraintLayout) rootView, binding_appBarLayoutToolbar,
          btnRestorePurchases, container, leftGuide, rightGuide, tvMessage);
    }
    // Reports the last ID assigned before the break. Errors raised inside AppBarBinding.bind do
    // not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
