/*
 * Builds a DownloadIssueRequestFactory by taking a ReaderConfigurationRepository from its provider
 * and handing it to ApplicationModule.provideDownloadIssueRequestFactory. get() runs that lookup
 * and call each time it is invoked. create() and the static provide method expose the same two
 * steps for callers that already hold a module and either a provider or a repository.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadIssueRequestFactoryFactory implements Provider<DownloadIssueRequestFactory> {
  private final ApplicationModule module;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ApplicationModule_ProvideDownloadIssueRequestFactoryFactory(ApplicationModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public DownloadIssueRequestFactory get() {
    // The repository is fetched before the module method runs, so a failure in that provider stops
    // construction before the module is touched.
    return provideDownloadIssueRequestFactory(module, readerConfigurationRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideDownloadIssueRequestFactoryFactory create(
      ApplicationModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ApplicationModule_ProvideDownloadIssueRequestFactoryFactory(module, readerConfigurationRepositoryProvider);
  }

  public static DownloadIssueRequestFactory provideDownloadIssueRequestFactory(
      ApplicationModule instance,
      ReaderConfigurationRepository readerConfigurationRepository) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDownloadIssueRequestFactory(readerConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
