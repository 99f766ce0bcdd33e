/*
 * Supplies a FileSystemRepository by taking the Application from its provider and passing it to
 * ApplicationModule.provideFileSystemRepository; get() performs both steps on every call and keeps
 * no result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.domain.repository.FileSystemRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileSystemRepositoryFactory implements Provider<FileSystemRepository> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideFileSystemRepositoryFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileSystemRepository get() {
    return provideFileSystemRepository(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideFileSystemRepositoryFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideFileSystemRepositoryFactory(module, applicationProvider);
  }

  public static FileSystemRepository provideFileSystemRepository(ApplicationModule instance,
      Application application) {
    // Rejects a null repository from the module with a NullPointerException, so this path never
    // hands null to an injection site.
    return Preconditions.checkNotNull(instance.provideFileSystemRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
