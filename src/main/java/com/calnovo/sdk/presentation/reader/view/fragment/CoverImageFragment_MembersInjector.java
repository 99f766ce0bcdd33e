/*
 * Writes the presenter field directly, so that field must stay reachable from this package; the
 * method keeps no state.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

/**
 * Sets the presenter of a CoverImageFragment once its component has built it.
 */
public final class CoverImageFragment_MembersInjector {

  public static void injectPresenter(CoverImageFragment instance, CoverImageContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
