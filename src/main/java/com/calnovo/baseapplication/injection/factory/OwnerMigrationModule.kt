/*
 * Dagger module that builds a chain for guest-user migration. A DatabaseHelper made from the
 * application Context and project id backs DatabaseRepositoryImpl. That repository backs
 * ContentOwnerMigrationRepositoryImpl, which GuestUserMigrationInteractorImpl uses together with
 * user preferences, configuration, the account API and the event tracker. The bindings are
 * unscoped, so each request builds a new helper.
 */
package com.calnovo.baseapplication.injection.factory

import android.content.Context
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractorImpl
import com.calnovo.sdk.data.database.ContentOwnerMigrationRepositoryImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.network.api.AccountApi
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OwnerMigrationModule {

    @Provides
    internal fun provideGuestUserMigrationInteractor(
        userManagerRepository: UserPreferences,
        configurationRepository: ConfigurationRepository,
        authenticationService: AccountApi,
        analyticsRepository: EventTracker,
        contentOwnerMigrationRepository: ContentOwnerMigrationRepository
    ): GuestUserMigrationInteractor {
        return GuestUserMigrationInteractorImpl(userManagerRepository,
            configurationRepository,
            authenticationService,
            analyticsRepository,
            contentOwnerMigrationRepository)
    }

    /**
     * DatabaseHelper takes the context first and the project id second, the reverse of this
     * parameter list. The id comes from the "projectId" Int binding.
     */
    @Provides
    internal fun provideSdkDatabaseHelper(
        @Named("projectId") projectId: Int,
        context: Context
    ): DatabaseHelper {
        return DatabaseHelper(context, projectId)
    }

    /**
     * Wraps the DatabaseRepository from providesSDKDatabaseRepository.
     */
    @Provides
    internal fun providesOwnerMigrationRepository(databaseRepository: DatabaseRepository): ContentOwnerMigrationRepository {
        return ContentOwnerMigrationRepositoryImpl(databaseRepository)
    }

    /**
     * Wraps the DatabaseHelper from provideSdkDatabaseHelper.
     */
    @Provides
    internal fun providesSDKDatabaseRepository(databaseHelper: DatabaseHelper): DatabaseRepository {
        return DatabaseRepositoryImpl(databaseHelper)
    }
}
