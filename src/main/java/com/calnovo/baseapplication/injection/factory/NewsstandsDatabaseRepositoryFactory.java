/*
 * Builds a LibraryIssueStore by passing an AppDatabaseHelper and a NewsstandDatabaseConverter into
 * DatabaseRepositoryModule. The constructor and create only store the module and the two
 * providers. get pulls both dependencies at call time and passes them, with the module, to the
 * static method. That method makes the module call and turns a null result into an exception. The
 * factory keeps no built store between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import database.AppDatabaseHelper;
import app.library.store.LibraryIssueStore;

import com.calnovo.database_app.mapper.NewsstandDatabaseConverter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsstandsDatabaseRepositoryFactory implements Provider {
  private final DatabaseRepositoryModule module;

  /**
   * Read inside each get call, not at construction, so whether successive stores share one helper
   * depends on how this provider was built.
   */
  private final Provider<AppDatabaseHelper> databaseHelperProvider;

  private final Provider<NewsstandDatabaseConverter> newsstandDatabaseConverterProvider;

  public NewsstandsDatabaseRepositoryFactory(DatabaseRepositoryModule module,
      Provider<AppDatabaseHelper> databaseHelperProvider,
      Provider<NewsstandDatabaseConverter> newsstandDatabaseConverterProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.newsstandDatabaseConverterProvider = newsstandDatabaseConverterProvider;
  }

  public static NewsstandsDatabaseRepositoryFactory create(DatabaseRepositoryModule module,
      Provider<AppDatabaseHelper> databaseHelperProvider,
      Provider<NewsstandDatabaseConverter> newsstandDatabaseConverterProvider) {
    return new NewsstandsDatabaseRepositoryFactory(module, databaseHelperProvider, newsstandDatabaseConverterProvider);
  }

  public static LibraryIssueStore provideNewsstandsDatabaseRepository$app_release(
      DatabaseRepositoryModule instance, AppDatabaseHelper databaseHelper,
      NewsstandDatabaseConverter newsstandDatabaseConverter) {
    // A null from the module becomes a NullPointerException here instead of reaching whatever
    // receives the store.
    return Preconditions.checkNotNull(instance.provideNewsstandsDatabaseRepository$app_release(databaseHelper, newsstandDatabaseConverter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryIssueStore get() {
    // The helper provider is resolved before the converter provider, because Java evaluates
    // arguments left to right. If the helper provider throws, the converter is never requested.
    return provideNewsstandsDatabaseRepository$app_release(module, databaseHelperProvider.get(), newsstandDatabaseConverterProvider.get());
  }
}
