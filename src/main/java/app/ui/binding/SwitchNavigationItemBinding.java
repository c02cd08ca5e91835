/*
 * Binds a navigation row made of a title, a subtitle and an on/off switch, aligned by a guideline
 * on a constraint-layout root. inflate builds the tree and passes the root to bind, which looks up
 * four children and fails on the first missing id. The ids come from three different R classes,
 * and the lookup matches by int value only, so the layout's ids must carry those exact values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.calnovo.sdk.R;

public final class SwitchNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final MaterialTextView title;

  private SwitchNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView subtitle,
      @NonNull SwitchMaterial switchBtn, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.switchBtn = switchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the app's R class by its full name, because the plain R imported
    // here refers to another package.
    View root = inflater.inflate(com.audiencemedia.app2445.R.layout.switch_navigation_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved through the imported R of another package, unlike the subtitle and switch ids
      // below.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app2445.R.id.switchBtn;
      SwitchMaterial switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // This id comes from yet another R class. The lookup matches by int value, so it works only
      // if the layout's title view carries that same value.
      id = com.facebook.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchNavigationItemBinding((ConstraintLayout) rootView, guideline, subtitle,
          switchBtn, title);
    }
    // getResourceName resolves the int against the view's Resources, so the message shows the name
    // under whichever package owns that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
