/*
 * Binds the DatabaseRepository interface to a DatabaseRepositoryImpl wrapped around the injected
 * DatabaseHelper, marked @Singleton so the component shares one repository.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.domain.repository.DatabaseRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

  @Singleton
  @Provides
  fun provideEngineDatabaseRepository(databaseHelper: DatabaseHelper): DatabaseRepository {
    return DatabaseRepositoryImpl(databaseHelper)
  }

}
