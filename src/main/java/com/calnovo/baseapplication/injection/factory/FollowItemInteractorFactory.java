/*
 * Creates the follow item interactor from four collaborators: the newsstand API, the library issue
 * store, user preferences and the follow tracker. The constructor and create() just store the
 * issue list module and the four providers. Each get() resolves every provider once, in that
 * order. The static method then passes the values straight to the module and converts a null
 * result into a NullPointerException. Nothing is kept between calls, so each get() asks the module
 * again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.followitem.FollowItemInteractor;
import com.calnovo.baseapplication.analytics.follow.FollowTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;

public final class FollowItemInteractorFactory implements Provider {
    /**
     * Module that actually constructs the interactor. This factory does nothing with it beyond
     * calling its provides method.
     */
    private final IssueListModule module;
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<FollowTracker> followItemTrackerProvider;

    public FollowItemInteractorFactory(IssueListModule module,
                                       Provider<NewsstandApi> newsstandsServiceProvider,
                                       Provider<LibraryIssueStore>
                                               newsstandsDatabaseRepositoryProvider,
                                       Provider<UserPreferences>
                                               userManagerRepositoryProvider,
                                       Provider<FollowTracker>
                                               followItemTrackerProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.followItemTrackerProvider = followItemTrackerProvider;
    }

    public static FollowItemInteractorFactory create(IssueListModule module,
                                                     Provider<NewsstandApi>
                                                             newsstandsServiceProvider,
                                                     Provider<LibraryIssueStore>
                                                             newsstandsDatabaseRepositoryProvider,
                                                     Provider<UserPreferences>
                                                             userManagerRepositoryProvider,
                                                     Provider<FollowTracker> followItemTrackerProvider) {
        return new FollowItemInteractorFactory(module, newsstandsServiceProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider, followItemTrackerProvider);
    }

    /**
     * Takes plain instances rather than providers, so it can be called directly when the four
     * dependencies are already in hand.
     */
    public static FollowItemInteractor provideFollowItemInteractor(
            IssueListModule instance, NewsstandApi newsstandsService,
            LibraryIssueStore newsstandsDatabaseRepository,
            UserPreferences userManagerRepository,
            FollowTracker followItemTracker) {
        // Argument order matches the module method's parameter order exactly: API, issue store,
        // preferences, tracker.
        return Preconditions.checkNotNull(instance.provideFollowItemInteractor(newsstandsService,
                newsstandsDatabaseRepository, userManagerRepository,
                followItemTracker),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FollowItemInteractor get() {
        // Every provider is called on each invocation, even if its value was fetched before. The
        // cost of get() therefore includes creating or looking up all four dependencies.
        return provideFollowItemInteractor(module, newsstandsServiceProvider.get(),
                newsstandsDatabaseRepositoryProvider.get(),
                userManagerRepositoryProvider.get(), followItemTrackerProvider.get());
    }
}
