/*
 * Creates the HtmlReaderInteractor by passing a DatabaseRepository, a UserRepository and a
 * ReaderConfigurationRepository to HtmlReaderModule.provideHtmlReaderInteractor. The three
 * repositories live behind separate providers, which get calls in that order each time. The static
 * helper is the single place that calls the module and turns a null interactor into a
 * NullPointerException, so get and direct callers behave the same.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideHtmlReaderInteractorFactory implements Provider {
  private final HtmlReaderModule module;

  /**
   * This provider and the two below are resolved only inside get, so building the factory creates
   * no repository.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public HtmlReaderModule_ProvideHtmlReaderInteractorFactory(HtmlReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  public static HtmlReaderModule_ProvideHtmlReaderInteractorFactory create(HtmlReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new HtmlReaderModule_ProvideHtmlReaderInteractorFactory(module, databaseRepositoryProvider, userRepositoryProvider, readerConfigurationRepositoryProvider);
  }

  /**
   * Parameters follow the module method's order: database, user, then reader configuration
   * repository.
   */
  public static HtmlReaderInteractor provideHtmlReaderInteractor(HtmlReaderModule instance,
      DatabaseRepository databaseRepository, UserRepository userRepository,
      ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNull(
        instance.provideHtmlReaderInteractor(databaseRepository, userRepository, readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HtmlReaderInteractor get() {
    // If any provider throws, the later ones are not called and no interactor is built.
    return provideHtmlReaderInteractor(module, databaseRepositoryProvider.get(), userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
  }
}
