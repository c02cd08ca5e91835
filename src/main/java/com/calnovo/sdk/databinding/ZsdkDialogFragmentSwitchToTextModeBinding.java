/*
 * Keeps typed references to the switch-to-text-mode dialog's negative and positive buttons and its
 * title text, all under a LinearLayout root. The inflate overloads build the
 * zsdk_dialog_fragment_switch_to_text_mode layout and hand its root to bind, which is the single
 * place where the views are found. A dialog that already has its view can call bind directly.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

/**
 * Binding for the dialog offering to switch to text mode.
 */
public final class ZsdkDialogFragmentSwitchToTextModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zsdkDialogFragmentSwitchToTextModeNegativeB;

  @NonNull
  public final Button zsdkDialogFragmentSwitchToTextModePositiveB;

  @NonNull
  public final TextView zsdkDialogFragmentSwitchToTextModeTitleTv;

  private ZsdkDialogFragmentSwitchToTextModeBinding(@NonNull LinearLayout rootView, @NonNull Button zsdkDialogFragmentSwitchToTextModeNegativeB, @NonNull Button zsdkDialogFragmentSwitchToTextModePositiveB, @NonNull TextView zsdkDialogFragmentSwitchToTextModeTitleTv) {
    this.rootView = rootView;
    this.zsdkDialogFragmentSwitchToTextModeNegativeB = zsdkDialogFragmentSwitchToTextModeNegativeB;
    this.zsdkDialogFragmentSwitchToTextModePositiveB = zsdkDialogFragmentSwitchToTextModePositiveB;
    this.zsdkDialogFragmentSwitchToTextModeTitleTv = zsdkDialogFragmentSwitchToTextModeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // root is attached by hand only when attachToParent is true, so parent may be null only when
    // that flag is false.
    View root = inflater.inflate(R.layout.zsdk_dialog_fragment_switch_to_text_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order negative, positive, title. The first null breaks out of this
    // labelled block with id still holding that view's id, so the message names exactly the view
    // that was missing.
    missingId: {
      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_negative_b;
      Button zsdkDialogFragmentSwitchToTextModeNegativeB = ViewBindings.findChildViewById(rootView, id);
      if (zsdkDialogFragmentSwitchToTextModeNegativeB == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_positive_b;
      Button zsdkDialogFragmentSwitchToTextModePositiveB = ViewBindings.findChildViewById(rootView, id);
      if (zsdkDialogFragmentSwitchToTextModePositiveB == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_title_tv;
      TextView zsdkDialogFragmentSwitchToTextModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (zsdkDialogFragmentSwitchToTextModeTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // three children were found.
      return new ZsdkDialogFragmentSwitchToTextModeBinding((LinearLayout) rootView, zsdkDialogFragmentSwitchToTextModeNegativeB, zsdkDialogFragmentSwitchToTextModePositiveB, zsdkDialogFragmentSwitchToTextModeTitleTv);
    }
    // Runs only after a break; the resource name of id, not its number, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
