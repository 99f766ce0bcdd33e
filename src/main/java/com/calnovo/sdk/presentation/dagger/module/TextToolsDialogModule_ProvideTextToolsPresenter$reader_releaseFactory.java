/*
 * Delivers the text tools view actions by calling the module's presenter method on every get(). It
 * takes no dependencies and caches nothing.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextToolsDialogModule_ProvideTextToolsPresenter$reader_releaseFactory implements Provider<TextToolsContract.ViewActions> {
  private final TextToolsDialogModule module;

  public TextToolsDialogModule_ProvideTextToolsPresenter$reader_releaseFactory(
      TextToolsDialogModule module) {
    this.module = module;
  }

  @Override
  public TextToolsContract.ViewActions get() {
    return provideTextToolsPresenter$reader_release(module);
  }

  public static TextToolsDialogModule_ProvideTextToolsPresenter$reader_releaseFactory create(
      TextToolsDialogModule module) {
    return new TextToolsDialogModule_ProvideTextToolsPresenter$reader_releaseFactory(module);
  }

  public static TextToolsContract.ViewActions provideTextToolsPresenter$reader_release(
      TextToolsDialogModule instance) {
    // The value is typed only as the ViewActions interface. A null from the module makes
    // checkNotNull below throw a NullPointerException, and a null instance fails on this call.
    TextToolsContract.ViewActions actions = instance.provideTextToolsPresenter$app_release();
    Preconditions.checkNotNull(
        actions,
        "Cannot return null from a non-@Nullable @Provides method");
    return actions;
  }
}
