/*
 * Fills two fields of a LibraryFragment as a dagger MembersInjector: the presenter, typed as
 * LibraryItemsView, and an IssueNotifier. Providers are captured at construction. injectMembers
 * fetches a value from each provider in turn and passes it to the static setters, which write the
 * fields with no further logic.
 */
package com.calnovo.baseapplication.library.presentation.view.library;

import com.calnovo.baseapplication.library.presentation.view.LibraryItemsView;
import com.calnovo.baseapplication.presentation.notification.IssueNotifier;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushNotificationViewMembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<LibraryItemsView> injectedPresenterProvider;

  private final Provider<IssueNotifier> pushNotificationManagerProvider;

  public PushNotificationViewMembersInjector(
      Provider<LibraryItemsView> injectedPresenterProvider,
      Provider<IssueNotifier> pushNotificationManagerProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<LibraryItemsView> injectedPresenterProvider,
      Provider<IssueNotifier> pushNotificationManagerProvider) {
    return new PushNotificationViewMembersInjector(
        injectedPresenterProvider, pushNotificationManagerProvider);
  }

  /**
   * Writes the field named injectedPresenter; being static, this assignment can run when a value
   * is already at hand, without an injector.
   */
  public static void injectInjectedPresenter(
      LibraryFragment instance, LibraryItemsView injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }

  public static void injectPushNotificationManager(
      LibraryFragment instance, IssueNotifier pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // The presenter is set first, then the notifier, so if the first provider throws, the notifier
    // field is never set.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
  }
}
