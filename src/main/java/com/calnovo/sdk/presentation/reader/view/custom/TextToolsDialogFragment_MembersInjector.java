/*
 * Sets the presenter of a TextToolsDialogFragment, typed as TextToolsContract.ViewActions,
 * following Dagger's MembersInjector contract. The provider passed to create or the constructor is
 * asked for a value on every injectMembers call. The value goes through the static setter, which
 * can also be called on its own.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToolsDialogFragment_MembersInjector
    implements MembersInjector<TextToolsDialogFragment> {
  private final Provider<TextToolsContract.ViewActions> presenterProvider;

  public TextToolsDialogFragment_MembersInjector(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextToolsDialogFragment> create(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    return new TextToolsDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TextToolsDialogFragment instance) {
    // Injecting the fragment again replaces its presenter with whatever the provider returns this
    // time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TextToolsDialogFragment instance,
      TextToolsContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
