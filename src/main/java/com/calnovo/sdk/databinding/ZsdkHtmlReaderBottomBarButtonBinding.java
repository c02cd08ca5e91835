/*
 * Binds a single bottom bar button layout, giving typed access to its icon, its title and its
 * ConstraintLayout root. Instances come only from bind, reached directly or through either inflate
 * overload. bind checks that both icon and title exist before constructing, so these fields are
 * never null.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZsdkHtmlReaderBottomBarButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout readerBottomBarButton;

  @NonNull
  public final TextView title;

  private ZsdkHtmlReaderBottomBarButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout readerBottomBarButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.readerBottomBarButton = readerBottomBarButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params. It is added
    // afterwards when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.zsdk_html_reader_bottom_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The button container is the root itself, so it is cast rather than searched for; it sits
      // between the two lookups but cannot cause the missing-id path.
      ConstraintLayout readerBottomBarButton = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderBottomBarButtonBinding((ConstraintLayout) rootView, icon,
          readerBottomBarButton, title);
    }
    // Reached only through a break, with id holding the last id tried. For example, it is
    // R.id.title if icon was found and title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
