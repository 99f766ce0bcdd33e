/*
 * Assigns the contract presenter straight to the fragment's presenter field; a null argument is
 * stored as it is, without any check.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

/**
 * Sets the presenter of a ThankYouForReadingFragment once its component has built it.
 */
public final class ThankYouForReadingFragment_MembersInjector {

  public static void injectPresenter(ThankYouForReadingFragment instance, ThankYouForReadingContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
