/*
 * Creates the thank-you-for-reading interactor from a database repository, taken from its provider
 * on each get() call and passed to the module's interactor method. Nothing is kept between calls,
 * and a null result from the module is turned into an exception.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory implements Provider<ThankYouForReadingInteractor> {
  private final ThankYouForReadingModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory(ThankYouForReadingModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ThankYouForReadingInteractor get() {
    // The database repository is resolved first, so if its provider throws, the module is never
    // called.
    return provideThankYouForReadingInteractor(module, databaseRepositoryProvider.get());
  }

  public static ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory create(ThankYouForReadingModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory(module, databaseRepositoryProvider);
  }

  public static ThankYouForReadingInteractor provideThankYouForReadingInteractor(ThankYouForReadingModule instance, DatabaseRepository databaseRepository) {
    ThankYouForReadingInteractor interactor = instance.provideThankYouForReadingInteractor(databaseRepository);
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
