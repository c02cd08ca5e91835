/*
 * Binds the activity_sync_library layout, a ConstraintLayout holding a help text, an app bar, a
 * ProgressButton and two sync text views. inflate builds the tree and calls bind, which finds each
 * child by ID in field order. The app bar view is passed to AppBarBinding.bind, so its field is a
 * nested binding. The root is exposed as both rootView and container. The first missing ID in this
 * layout ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;


public final class SyncLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitySyncLibraryHelpTv;

  /**
   * A nested binding built from the view with ID app_bar_layout_toolbar, not the raw view.
   */
  @NonNull
  public final AppBarBinding appBarLayoutToolbar;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView textSync;

  @NonNull
  public final TextView textSyncImportant;

  private SyncLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitySyncLibraryHelpTv, @NonNull AppBarBinding appBarLayoutToolbar,
      @NonNull ConstraintLayout container, @NonNull ProgressButton progressButton,
      @NonNull TextView textSync, @NonNull TextView textSyncImportant) {
    this.rootView = rootView;
    this.activitySyncLibraryHelpTv = activitySyncLibraryHelpTv;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.container = container;
    this.progressButton = progressButton;
    this.textSync = textSync;
    this.textSyncImportant = textSyncImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides LayoutParams; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sync_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The help text is looked up first, so a layout missing both it and text_sync reports
      // activity_sync_library_help_tv.
      id = R.id.activity_sync_library_help_tv;
      TextView activitySyncLibraryHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySyncLibraryHelpTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_toolbar;
      View appBarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }
      // A failure inside the app bar layout throws from AppBarBinding.bind here, before
      // progress_button and the text views are checked.
      AppBarBinding binding_appBarLayoutToolbar = AppBarBinding.bind(appBarLayoutToolbar);

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first two children are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress_button;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.text_sync;
      TextView textSync = ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      id = R.id.text_sync_important;
      TextView textSyncImportant = ViewBindings.findChildViewById(rootView, id);
      if (textSyncImportant == null) {
        break missingId;
      }

      return new SyncLibraryBinding((ConstraintLayout) rootView, activitySyncLibraryHelpTv,
          binding_appBarLayoutToolbar, container, progressButton, textSync, textSyncImportant);
    }
    // The message names the last ID assigned before the break. For example, if only
    // text_sync_important is absent, it names text_sync_important.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
