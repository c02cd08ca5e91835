/*
 * Binds the storefront_banner_view_holder layout, a LinearLayout root holding an
 * AutoScrollViewPager. inflate builds the tree and calls bind. bind casts the root, which is
 * exposed as both rootView and bannerViewHolderContainer, then looks up the pager by ID. A missing
 * pager ends in a NullPointerException naming view_pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager;

public final class StorefrontBannerViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout bannerViewHolderContainer;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private StorefrontBannerViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerViewHolderContainer, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerViewHolderContainer = bannerViewHolderContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes LayoutParams; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.storefront_banner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
      // before the missing-view check.
      LinearLayout bannerViewHolderContainer = (LinearLayout) rootView;

      id = R.id.view_pager;
      // Searches only below the root, which is why the root's own ID is handled by the cast above.
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new StorefrontBannerViewHolderBinding((LinearLayout) rootView,
          bannerViewHolderContainer, viewPager);
    }
    // view_pager is the only id assigned, so the message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
