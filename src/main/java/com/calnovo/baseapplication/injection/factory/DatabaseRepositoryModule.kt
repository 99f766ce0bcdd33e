/*
 * Builds the database-backed stores as singletons, each wrapping the one shared AppDatabaseHelper,
 * so user, library and key-value data all go through the same helper.
 */
package com.calnovo.baseapplication.injection.factory

import app.database.repository.CountryRepositoryImpl
import app.database.repository.LibraryRepositoryImpl
import app.database.repository.UserRepositoryImpl
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import database.AppDatabaseHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseRepositoryModule {

  @Provides
  @Singleton
  internal fun provideAuthenticationDatabaseRepository(databaseHelper: AppDatabaseHelper): UserStore {
    return UserRepositoryImpl(databaseHelper)
  }

  @Provides
  @Singleton
  internal fun provideNewsstandsDatabaseRepository(
    databaseHelper: AppDatabaseHelper,
    newsstandDatabaseConverter: NewsstandDatabaseConverter
  ): LibraryIssueStore {
    return LibraryRepositoryImpl(
      databaseHelper,
      newsstandDatabaseConverter
    )
  }

  /**
   * KeyValueStore is backed by CountryRepositoryImpl, so every request for KeyValueStore receives
   * this one instance.
   */
  @Provides
  @Singleton
  internal fun provideProjectConfigurationRepository(
    databaseHelper: AppDatabaseHelper
  ): KeyValueStore {
    return CountryRepositoryImpl(databaseHelper)
  }

  /**
   * The same converter instance feeds the library store provided above.
   */
  @Provides
  @Singleton
  internal fun providesNewsstandDatabaseConverter(): NewsstandDatabaseConverter {
    return NewsstandDatabaseConverter()
  }
}
