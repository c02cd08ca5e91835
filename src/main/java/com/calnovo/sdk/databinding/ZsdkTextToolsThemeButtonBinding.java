/*
 * Keeps typed references to one text-tools theme button's icon and title, and exposes the
 * ConstraintLayout root again as textToolsButton. The inflate overloads build the
 * zsdk_text_tools_theme_button layout and pass its root to bind. bind finds icon, then title, and
 * throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Binding for one theme button of the text tools dialog; the root is the button itself.
 */
public final class ZsdkTextToolsThemeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout textToolsButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ZsdkTextToolsThemeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout textToolsButton, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.textToolsButton = textToolsButton;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view joins parent only when attachToParent is true, so parent must then be non-null.
    // Otherwise parent only shapes the layout params.
    View root = inflater.inflate(R.layout.zsdk_text_tools_theme_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup breaks out with id still set, so the exception names that view. The ids
      // icon and title are matched anywhere below the root, and the first child subtree holding a
      // match wins.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // textToolsButton is the root itself, taken by a cast because findChildViewById does not
      // search rootView. Both fields hold the same ConstraintLayout.
      ConstraintLayout textToolsButton = (ConstraintLayout) rootView;

      return new ZsdkTextToolsThemeButtonBinding((ConstraintLayout) rootView, textToolsButton, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
