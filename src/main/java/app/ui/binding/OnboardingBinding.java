/*
 * Binds the activity_onboarding layout, a RelativeLayout root that holds a start button, a message
 * container, a dots row with a TabLayout, and a ViewPager. Both inflate variants inflate the
 * layout and funnel into bind. bind looks up the five children in a fixed order and builds the
 * binding only when all of them are present. After that, the final fields are fixed references
 * into that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2445.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for the onboarding activity.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final FrameLayout flMsgContainer;

  @NonNull
  public final RelativeLayout rlDots;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull FrameLayout flMsgContainer, @NonNull RelativeLayout rlDots,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.flMsgContainer = flMsgContainer;
    this.rlDots = rlDots;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. When attaching,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found and reports its ID.
    int id;
    // Example: if btn_start is found but fl_msg_container is not, id still holds
    // R.id.fl_msg_container when the break runs. The exception names that ID, and the three later
    // IDs are never checked.
    missingId: {
      id = R.id.btn_start;
      // The generic lookup casts to the declared type. A view with this ID but another class
      // therefore fails with ClassCastException instead of producing the missing-view message.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fl_msg_container;
      FrameLayout flMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMsgContainer == null) {
        break missingId;
      }

      id = R.id.rl_dots;
      RelativeLayout rlDots = ViewBindings.findChildViewById(rootView, id);
      if (rlDots == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type shows up as a
      // ClassCastException here.
      return new OnboardingBinding((RelativeLayout) rootView, btnStart, flMsgContainer, rlDots,
          tabDots, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
