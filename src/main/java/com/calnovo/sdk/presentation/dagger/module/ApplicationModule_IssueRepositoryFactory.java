/*
 * Supplies an IssueRepository from ApplicationModule.issueRepository, using a RetrofitAdapter
 * taken from its provider on each get(). No instance is kept, so repeated get() calls invoke the
 * module repeatedly. The static issueRepository applies the same non-null check for direct
 * callers, throwing NullPointerException if the module returns null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.IssueRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_IssueRepositoryFactory implements Provider<IssueRepository> {
  private final ApplicationModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_IssueRepositoryFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public IssueRepository get() {
    return issueRepository(module, retrofitAdapterProvider.get());
  }

  public static IssueRepository issueRepository(ApplicationModule instance,
      RetrofitAdapter retrofitAdapter) {
    return Preconditions.checkNotNull(instance.issueRepository(retrofitAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_IssueRepositoryFactory create(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_IssueRepositoryFactory(module, retrofitAdapterProvider);
  }
}
