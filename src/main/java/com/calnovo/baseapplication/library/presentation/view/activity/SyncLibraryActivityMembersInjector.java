/*
 * Injects a NavigationListener and a LibrarySyncController into a SyncLibraryActivity's fields as
 * a dagger MembersInjector. The constructor, or create, stores one provider per field.
 * injectMembers then asks each provider for a value and hands it to the matching static inject
 * method, which assigns the field directly.
 */
package com.calnovo.baseapplication.library.presentation.view.activity;

import com.calnovo.baseapplication.library.presentation.contract.NavigationListener;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncLibraryActivityMembersInjector implements MembersInjector<SyncLibraryActivity> {
  private final Provider<NavigationListener> presenterProvider;
  private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  public SyncLibraryActivityMembersInjector(
      Provider<NavigationListener> presenterProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<SyncLibraryActivity> create(
      Provider<NavigationListener> presenterProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
    return new SyncLibraryActivityMembersInjector(
        presenterProvider, syncLibraryServiceRepositoryProvider);
  }

  /**
   * Being static, this lets code that already holds an activity and a value set the field without
   * building an injector.
   */
  public static void injectPresenter(
      SyncLibraryActivity instance, NavigationListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectSyncLibraryServiceRepository(
      SyncLibraryActivity instance, LibrarySyncController syncLibraryServiceRepository) {
    instance.syncLibraryServiceRepository = syncLibraryServiceRepository;
  }

  @Override
  public void injectMembers(SyncLibraryActivity instance) {
    // The presenter is set before the sync controller, so if the first provider throws, the
    // controller field is left unset.
    injectPresenter(instance, presenterProvider.get());
    injectSyncLibraryServiceRepository(instance, syncLibraryServiceRepositoryProvider.get());
  }
}
