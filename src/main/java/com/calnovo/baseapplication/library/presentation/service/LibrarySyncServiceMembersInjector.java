/*
 * Sets the @Inject presenter field of LibrarySyncService. injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which writes the package-visible field
 * directly.
 */
package com.calnovo.baseapplication.library.presentation.service;

import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrarySyncServiceMembersInjector
    implements MembersInjector<LibrarySyncService> {
  private final Provider<LibrarySyncPresenter>
      presenterProvider;

  public LibrarySyncServiceMembersInjector(
      Provider<LibrarySyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySyncService> create(
      Provider<LibrarySyncPresenter> presenterProvider) {
    return new LibrarySyncServiceMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySyncService instance) {
    // A value is fetched from the provider on every injection. Whether that value is a new
    // presenter or a shared one depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LibrarySyncService instance,
      LibrarySyncPresenter presenter) {
    instance.presenter =
        presenter;
  }
}
