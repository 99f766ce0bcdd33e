/*
 * Assembles a PdfPasswordRepository from a RetrofitAdapter, a UserRepository and
 * EncryptedPreferences using ApplicationModule. The factory keeps three Providers and pulls from
 * each one only when get() runs, then delegates to the static providePdfPasswordRepository, which
 * performs the null check. The repository it yields is one of the five inputs of
 * ApplicationModule_ProvideIssueReaderInteractorFactory.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePdfPasswordRepositoryFactory
    implements Provider<PdfPasswordRepository> {
  private final ApplicationModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * EncryptedPreferences is the one dependency here that no factory in this package produces, so
   * its binding must come from elsewhere in the graph.
   */
  private final Provider<EncryptedPreferences> encryptedPreferencesProvider;

  public ApplicationModule_ProvidePdfPasswordRepositoryFactory(
      ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public PdfPasswordRepository get() {
    // The arguments are fetched in order: adapter, user repository, then encrypted preferences. A
    // UserRepository is also needed inside the RetrofitAdapter chain (via TokenRepository), so it
    // may be requested more than once per get().
    return providePdfPasswordRepository(
        module,
        retrofitAdapterProvider.get(),
        userRepositoryProvider.get(),
        encryptedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvidePdfPasswordRepositoryFactory create(
      ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedPreferences> encryptedPreferencesProvider) {
    return new ApplicationModule_ProvidePdfPasswordRepositoryFactory(
        module, retrofitAdapterProvider, userRepositoryProvider, encryptedPreferencesProvider);
  }

  /**
   * This method takes ready-made instances, which lets a caller build the repository without any
   * Provider, for example with test doubles.
   */
  public static PdfPasswordRepository providePdfPasswordRepository(
      ApplicationModule instance,
      RetrofitAdapter retrofitAdapter,
      UserRepository userRepository,
      EncryptedPreferences encryptedPreferences) {
    // The three dependencies are passed through in the same order, and the module's result must
    // not be null.
    return Preconditions.checkNotNull(
        instance.providePdfPasswordRepository(
            retrofitAdapter, userRepository, encryptedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
