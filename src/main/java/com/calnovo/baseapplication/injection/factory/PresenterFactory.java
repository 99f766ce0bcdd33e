/*
 * Supplies an IssueCategoryTracker built by IssueMoreInfoModule's providesPresenter from an
 * AppNavigator and an IssueProfileTracker. get() resolves both providers on each call and passes
 * them through the static providesPresenter, which also enforces a non-null result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.domain.IssueProfileTracker;
import com.calnovo.baseapplication.magazine.contract.IssueCategoryTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import javax.inject.Provider;

/**
 * The provided type is IssueCategoryTracker, which is what the module's providesPresenter returns.
 */
public final class PresenterFactory implements Provider<IssueCategoryTracker> {
  private final IssueMoreInfoModule module;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<IssueProfileTracker> issueMoreInfoInteractorProvider;

  public PresenterFactory(IssueMoreInfoModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<IssueProfileTracker> issueMoreInfoInteractorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.issueMoreInfoInteractorProvider = issueMoreInfoInteractorProvider;
  }

  @Override public IssueCategoryTracker get() {
    // The navigator is resolved before the IssueProfileTracker, following the argument order.
    return providesPresenter(module, navigatorProvider.get(), issueMoreInfoInteractorProvider.get());
  }

  public static PresenterFactory create(IssueMoreInfoModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<IssueProfileTracker> issueMoreInfoInteractorProvider) {
    return new PresenterFactory(module, navigatorProvider, issueMoreInfoInteractorProvider);
  }

  public static IssueCategoryTracker providesPresenter(IssueMoreInfoModule instance,
      AppNavigator navigator, IssueProfileTracker issueProfileTracker) {
    IssueCategoryTracker presenter = instance.providesPresenter(navigator, issueProfileTracker);
    // A null from the module becomes a NullPointerException with this message here.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
