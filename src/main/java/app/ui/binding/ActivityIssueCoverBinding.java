/*
 * Inflates or binds the activity_issue_cover layout and exposes its cover image and app bar as
 * typed references, with the app bar wrapped in its own AppBarBinding. Both inflate overloads end
 * in bind, which looks up each required id in turn and throws at the first one it cannot find,
 * naming it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiencemedia.app2445.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIssueCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImageview;

  /**
   * AppBarBinding built from the view found under toolbar_cover, so the app bar's own children are
   * reached through this nested binding.
   */
  @NonNull
  public final AppBarBinding toolbarCover;

  private ActivityIssueCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImageview, @NonNull AppBarBinding toolbarCover) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.toolbarCover = toolbarCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached; addView then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_issue_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueCoverBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the failed
    // lookup; if cover_imageview is found but toolbar_cover is not, the message names
    // toolbar_cover.
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_cover;
      View toolbarCover = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCover == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates as is and never reaches the
      // missing-id message below.
      AppBarBinding binding_toolbarCover = AppBarBinding.bind(toolbarCover);

      return new ActivityIssueCoverBinding((RelativeLayout) rootView, coverImageview,
          binding_toolbarCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
