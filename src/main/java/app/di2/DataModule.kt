/*
 * Dagger module that binds each network API interface to a concrete service class. It takes the
 * project, directory and application ids from @Named Int bindings and passes them only to the
 * constructors that need them. There are two ArticlesApi bindings, and only their @Named
 * qualifiers tell them apart, so each injection site must ask for ArticlesRepository or
 * NewsRepository by name.
 */
package app.di2

import app.auth.service.Auth0AuthenticationServiceImpl
import app.auth.service.AuthenticationServiceImpl
import app.auth.service.CommerceServiceImpl
import app.auth.service.EntitlementServiceImpl
import app.auth.service.FeaturedArticlesServiceImpl
import app.auth.service.FulfillmentServiceImpl
import app.auth.service.GigyaZenithAuthenticationServiceImpl
import app.auth.service.LatestNewsServiceImpl
import app.auth.service.NewsstandsServiceImpl
import app.network.ServicesRetrofitAdapter
import app.network.api.AccessApi
import app.network.api.AccountApi
import app.network.api.ArticlesApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SignUpApi
import app.network.api.SubscriptionApi
import app.network.api.UserApi
import app.network.api.VersionService
import com.calnovo.services.version.VersionApi
import com.calnovo.services.version.VersionServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Each service is a singleton built on the shared ServicesRetrofitAdapter, so all of them use the same
 * HTTP client and auth handling.
 */
@Module
class DataModule {
    @Provides
    @Singleton
    fun provideAuthenticationService(
        retrofitAdapter: ServicesRetrofitAdapter
    ): UserApi {
        // UserApi is bound to the Auth0 sign-in class, and SignUpApi below is bound to a different
        // class.
        return Auth0AuthenticationServiceImpl(retrofitAdapter)
    }

    @Provides
    @Singleton
    fun provideAccountApi(
        retrofitAdapter: ServicesRetrofitAdapter,
        @Named("projectId") projectId: Int,
        @Named("directoryId") directoryId: Int,
        @Named("applicationId") applicationId: Int,
    ): AccountApi {
        // All three ids are Int, so passing them in another order would still compile but send the
        // wrong ids. The order here must match AuthenticationServiceImpl's constructor.
        return AuthenticationServiceImpl(retrofitAdapter, projectId, directoryId, applicationId)
    }

    /**
     * The argument order here is projectId, applicationId, directoryId, which is not the order
     * used in provideAccountApi.
     */
    @Provides
    @Singleton
    fun provideNewsstandsService(
        retrofitAdapter: ServicesRetrofitAdapter,
        @Named("projectId") projectId: Int,
        @Named("applicationId") applicationId: Int,
        @Named("directoryId") directoryId: Int,
    ): NewsstandApi {
        return NewsstandsServiceImpl(retrofitAdapter, projectId, applicationId, directoryId)
    }


    @Provides
    @Singleton
    fun providePaymentApi(
        retrofitAdapter: ServicesRetrofitAdapter,
        @Named("projectId") projectId: Int,
        @Named("applicationId") applicationId: Int,
    ): PaymentApi {
        // Only the project and application ids are injected here. No directory id is needed.
        return CommerceServiceImpl(retrofitAdapter, projectId, applicationId)
    }

    @Provides
    @Singleton
    fun provideAccessApi(
        retrofitAdapter: ServicesRetrofitAdapter,
        @Named("projectId") projectId: Int,
    ): AccessApi {
        return EntitlementServiceImpl(retrofitAdapter, projectId)
    }

    @Provides
    @Singleton
    fun provideSubscriptionApi(
        retrofitAdapter: ServicesRetrofitAdapter
    ): SubscriptionApi {
        // Takes only the adapter, with no id bindings.
        return FulfillmentServiceImpl(retrofitAdapter)
    }

    @Provides
    @Singleton
    fun provideSignUpApi(
        retrofitAdapter: ServicesRetrofitAdapter,
        @Named("directoryId") directoryId: Int,
    ): SignUpApi {
        // Needs only the directory id, not the project or application ids.
        return GigyaZenithAuthenticationServiceImpl(retrofitAdapter, directoryId)
    }

    @Provides
    @Named("ArticlesRepository")
    @Singleton
    fun provideArticlesRepository(
        newsstandsService: NewsstandApi
    ): ArticlesApi {
        // Built on the NewsstandApi singleton from provideNewsstandsService rather than on the
        // adapter, so it shares that instance and depends on that binding.
        return FeaturedArticlesServiceImpl(newsstandsService)
    }

    @Provides
    @Named("NewsRepository")
    @Singleton
    fun provideNewsRepository(
        retrofitAdapter: ServicesRetrofitAdapter
    ): ArticlesApi {
        // Same ArticlesApi type as above. The NewsRepository name is what keeps Dagger from
        // reporting a duplicate binding.
        return LatestNewsServiceImpl(retrofitAdapter)
    }

    /**
     * This wraps a VersionApi supplied by another binding, not the one held by ServicesRetrofitAdapter.
     */
    @Provides
    @Singleton
    fun provideVersionService(
        versionApi: VersionApi
    ): VersionService {
        return VersionServiceImpl(versionApi)
    }
}
