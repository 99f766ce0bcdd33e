/*
 * Static helper that writes the application presenter directly into the application's field; it
 * only assigns and neither creates nor checks the value.
 */
package com.calnovo.baseapplication.initialization.presentation.view;

import com.calnovo.baseapplication.startup.ApplicationInitializer;

/**
 * Fills the injected members of CalnovoApplication; DaggerApplicationComponent calls it from
 * inject().
 */
public final class CalnovoApplicationMembersInjector {
  private CalnovoApplicationMembersInjector() {
  }

  public static void injectApplicationPresenter(CalnovoApplication instance,
      ApplicationInitializer applicationPresenter) {
    // The field must not be private for this to compile; a null presenter is stored as given.
    instance.applicationPresenter = applicationPresenter;
  }
}
