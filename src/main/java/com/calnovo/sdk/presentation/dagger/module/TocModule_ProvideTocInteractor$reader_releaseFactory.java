/*
 * Builds the TocInteractor in TocModule from the database repository, a TocMapper and the
 * StoryPlainContentsInteractor. get resolves the three providers and passes them to the static
 * provide method. That method forwards them to provideTocInteractor$app_release and rejects a null
 * result. The TocMapper used here comes from com.calnovo.sdk.data.database.mapper. It is not the
 * same-named class that the TocModule presenter factory takes.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.database.mapper.TocMapper;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocModule_ProvideTocInteractor$reader_releaseFactory implements Provider<TocInteractor> {
  private final TocModule module;
  private final Provider<DatabaseRepository> databaseRepositoryProvider;
  private final Provider<TocMapper> tocMapperProvider;
  /**
   * If this provider is wired to the matching TocModule factories, resolving it may in turn build
   * the search repository, the story view interactor and the contents manager.
   */
  private final Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider;
  public TocModule_ProvideTocInteractor$reader_releaseFactory(TocModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<TocMapper> tocMapperProvider, Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.tocMapperProvider = tocMapperProvider;
    this.storyPlainContentsInteractorProvider = storyPlainContentsInteractorProvider;
  }
  @Override
  public TocInteractor get() {
    return provideTocInteractor$reader_release(module, databaseRepositoryProvider.get(), tocMapperProvider.get(), storyPlainContentsInteractorProvider.get());
  }
  public static TocModule_ProvideTocInteractor$reader_releaseFactory create(TocModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<TocMapper> tocMapperProvider, Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider) {
    return new TocModule_ProvideTocInteractor$reader_releaseFactory(module, databaseRepositoryProvider, tocMapperProvider, storyPlainContentsInteractorProvider);
  }
  public static TocInteractor provideTocInteractor$reader_release(TocModule instance, DatabaseRepository databaseRepository, TocMapper tocMapper, StoryPlainContentsInteractor storyPlainContentsInteractor) {
    // A null TocInteractor from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTocInteractor$app_release(databaseRepository, tocMapper, storyPlainContentsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
