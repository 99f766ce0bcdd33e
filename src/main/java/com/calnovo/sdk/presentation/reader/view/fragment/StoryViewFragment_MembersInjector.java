/*
 * Takes the concrete StoryViewPresenter, not a contract interface, and assigns it straight to the
 * fragment's presenter field.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.StoryViewPresenter;

/**
 * Sets the presenter of a StoryViewFragment once its component has built it.
 */
public final class StoryViewFragment_MembersInjector {

  public static void injectPresenter(StoryViewFragment instance, StoryViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
