/*
 * Builds a BookmarkSyncInteractor by resolving six collaborators from their providers and passing
 * them to LibraryIssuesModule in a fixed order. The constructor and create() only store the module
 * and providers, so no dependency is looked up until get(). get() feeds the resolved values into
 * the static provide method, which calls the module and rejects a null result with
 * NullPointerException. Code that already holds the six instances can call that static method
 * directly and skip the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.Context;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.library.domain.BookmarkSyncInteractor;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.library.store.LibraryIssueStore;

public final class BookmarksInteractorFactory implements Provider<BookmarkSyncInteractor> {
    private final LibraryIssuesModule module;
    /**
     * Supplies the LibraryIssueStore, which is the first argument handed to the module after the
     * module itself.
     */
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private final Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;
    private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;
    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private final Provider<IssueReader> calnovoSdkInteractorProvider;
    /**
     * The Context comes from whichever Provider<Context> is wired in; this class never inspects
     * it.
     */
    private final Provider<Context> contextProvider;

    /**
     * Stores references only and checks none of them for null; a null module or provider fails
     * later, when get() dereferences it.
     */
    public BookmarksInteractorFactory(LibraryIssuesModule module,
                                      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                      Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider,
                                      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                      Provider<ConnectivityRepository> connectivityRepositoryProvider,
                                      Provider<IssueReader> calnovoSdkInteractorProvider,
                                      Provider<Context> contextProvider) {
        this.module = module;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.libraryConfigurationRepositoryProvider = libraryConfigurationRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.connectivityRepositoryProvider = connectivityRepositoryProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Equivalent to the constructor, taking the same arguments in the same order.
     */
    public static BookmarksInteractorFactory create(LibraryIssuesModule module,
                                                    Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
                                                    Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider,
                                                    Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                    Provider<ConnectivityRepository> connectivityRepositoryProvider,
                                                    Provider<IssueReader> calnovoSdkInteractorProvider,
                                                    Provider<Context> contextProvider) {
        return new BookmarksInteractorFactory(module, newsstandsDatabaseRepositoryProvider,
                libraryConfigurationRepositoryProvider, calnovoAnalyticsRepositoryProvider,
                connectivityRepositoryProvider, calnovoSdkInteractorProvider, contextProvider);
    }

    public static BookmarkSyncInteractor provideBookmarksInteractor$app_release(
            LibraryIssuesModule instance,
            LibraryIssueStore newsstandsDatabaseRepository,
            LibraryConfigurationRepository libraryConfigurationRepository,
            EventTracker calnovoAnalyticsRepository,
            ConnectivityRepository connectivityRepository,
            IssueReader calnovoSdkInteractor, Context context) {
        // Passes the six values straight through; a null return throws NullPointerException with
        // the message below, so callers never receive null.
        return Preconditions.checkNotNull(instance.provideBookmarksInteractor$app_release(
                newsstandsDatabaseRepository, libraryConfigurationRepository,
                calnovoAnalyticsRepository, connectivityRepository,
                calnovoSdkInteractor, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BookmarkSyncInteractor get() {
        // Each call resolves all six providers afresh, left to right, before the module runs; if
        // one throws, the later ones are not called and no interactor is built. Nothing is cached
        // here, so two get() calls mean twelve provider lookups and two module calls.
        return provideBookmarksInteractor$app_release(module,
                newsstandsDatabaseRepositoryProvider.get(),
                libraryConfigurationRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get(), connectivityRepositoryProvider.get(),
                calnovoSdkInteractorProvider.get(), contextProvider.get());
    }
}
