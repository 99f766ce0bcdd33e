/*
 * Binds the onboarding screen layout, R.layout.activity_onboarding, to typed fields. inflate
 * builds the tree and bind looks up five required views by id: a start button, a message
 * container, a dots container, a TabLayout and a ViewPager. bind stores them with the
 * RelativeLayout root. The first view not found ends binding with a NullPointerException naming
 * its id.
 */
package com.calnovo.baseapplication.binding;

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

import com.google.android.material.tabs.TabLayout;
import com.sew.news.R;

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
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The flag is applied through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.fl_msg_container;
      FrameLayout flMsgContainer = rootView.findViewById(id);
      if (flMsgContainer == null) {
        break missingId;
      }

      id = R.id.rl_dots;
      RelativeLayout rlDots = rootView.findViewById(id);
      if (rlDots == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others. The field name tabDots and the error message both
      // follow it as written.
      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Any other root type throws ClassCastException here,
      // even with all five views present.
      return new OnboardingBinding((RelativeLayout) rootView, btnStart, flMsgContainer, rlDots,
          tabDots, viewPager);
    }
    // Only reached by a break. The resource name of the missing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
