/*
 * Supplies a BookmarkNetworkRepository built by ApplicationModule.bookmarkRepository from a
 * RetrofitAdapter and a UserRepository. Each get() resolves the adapter first, then the user
 * repository, and then calls the module. Nothing is cached here, so any sharing depends on the
 * providers passed to create. A null from the module raises NullPointerException instead of
 * reaching callers.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_BookmarkRepositoryFactory implements Provider<BookmarkNetworkRepository> {
  private final ApplicationModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_BookmarkRepositoryFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookmarkNetworkRepository get() {
    // If either provider throws, the module is not called.
    return bookmarkRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get());
  }

  public static BookmarkNetworkRepository bookmarkRepository(ApplicationModule instance,
      RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.bookmarkRepository(retrofitAdapter, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_BookmarkRepositoryFactory create(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_BookmarkRepositoryFactory(module, retrofitAdapterProvider, userRepositoryProvider);
  }
}
