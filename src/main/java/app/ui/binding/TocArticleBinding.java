/*
 * Wraps the placeholder row layout. inflate creates it, and bind checks the root and casts it;
 * there is no child lookup, because the binding exposes no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.audiencemedia.app2445.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binds toc_story_recycler_item_ghost_mode, a ShimmerLayout around the article placeholder; its
 * include carries no id, so the root is its only view.
 */
public final class TocArticleBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  private TocArticleBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the view handed to bind is the ShimmerLayout
    // root itself.
    View root = inflater.inflate(R.layout.toc_story_recycler_item_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocArticleBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure bind reports itself, since no child views are
    // looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout root is some other kind of view.
    return new TocArticleBinding((ShimmerLayout) rootView);
  }
}
