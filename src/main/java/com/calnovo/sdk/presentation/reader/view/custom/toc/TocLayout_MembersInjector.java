/*
 * Calls setPresenter$app_release rather than writing a field; it is static, keeps no state and
 * passes the presenter on unchanged.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

import com.calnovo.sdk.presentation.reader.view.TocContract;

/**
 * Sets the presenter of a TocLayout once its component has built it.
 */
public final class TocLayout_MembersInjector {

  public static void injectPresenter(TocLayout instance, TocContract.ViewActions presenter) {
    instance.setPresenter$app_release(presenter);
  }
}
