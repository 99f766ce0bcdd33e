/*
 * Assigns the contract presenter straight to the fragment's field, so the field must stay visible
 * to this package; no state is kept.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

/**
 * Sets the presenter of a StoryAdViewFragment once its component has built it.
 */
public final class StoryAdViewFragment_MembersInjector {

  public static void injectPresenter(StoryAdViewFragment instance, StoryAdViewContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
