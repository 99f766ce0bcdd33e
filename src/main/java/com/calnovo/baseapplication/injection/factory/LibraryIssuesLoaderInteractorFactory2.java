/*
 * Builds a LibraryIssuesLoaderInteractor through LibrarySyncModule from five collaborators: a
 * LibraryIssuesSync, an ArchiveSyncService, a LibraryIssueStore, UserPreferences and a
 * ReaderService. The constructor stores the module and five providers, and get() resolves each
 * provider once, in that order, before passing the values to the static method. That method calls
 * the module, checks the result for null and returns it. Nothing is cached here, so each call asks
 * the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.LibraryIssueStore;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync;

import javax.inject.Provider;

public final class LibraryIssuesLoaderInteractorFactory2 implements Provider<LibraryIssuesLoaderInteractor> {
    /**
     * Module that performs the construction. It is passed as the receiver $this to the static
     * method.
     */
    private final LibrarySyncModule module;
    private final Provider<LibraryIssuesSync> libraryIssuesSyncInteractorProvider;
    private final Provider<ArchiveSyncService> archiveInteractorProvider;
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<ReaderService> sdkRepositoryProvider;

    public LibraryIssuesLoaderInteractorFactory2(
            LibrarySyncModule module,
            Provider<LibraryIssuesSync> libraryIssuesSyncInteractorProvider,
            Provider<ArchiveSyncService> archiveInteractorProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<ReaderService> sdkRepositoryProvider) {
        this.module = module;
        this.libraryIssuesSyncInteractorProvider = libraryIssuesSyncInteractorProvider;
        this.archiveInteractorProvider = archiveInteractorProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.sdkRepositoryProvider = sdkRepositoryProvider;
    }

    /**
     * Same as the constructor. No argument is checked, so a null provider only shows up as a
     * NullPointerException at get().
     */
    public static LibraryIssuesLoaderInteractorFactory2 create(
            LibrarySyncModule module,
            Provider<LibraryIssuesSync> libraryIssuesSyncInteractorProvider,
            Provider<ArchiveSyncService> archiveInteractorProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<ReaderService> sdkRepositoryProvider
    ) {
        return new LibraryIssuesLoaderInteractorFactory2(module,
                libraryIssuesSyncInteractorProvider, archiveInteractorProvider,
                newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider,
                sdkRepositoryProvider);
    }

    /**
     * The module arrives under the parameter name $this and receives the five dependencies in the
     * same order they are declared here.
     */
    public static LibraryIssuesLoaderInteractor provideLibraryIssuesLoaderInteractor$app_release(LibrarySyncModule $this,
            LibraryIssuesSync libraryIssuesSyncInteractor, ArchiveSyncService archiveInteractor,
            LibraryIssueStore newsstandsDatabaseRepository, UserPreferences userManagerRepository,
            ReaderService sdkRepository) {

        LibraryIssuesLoaderInteractor interactor =
                $this.provideLibraryIssuesLoaderInteractor$app_release(
                        libraryIssuesSyncInteractor,
                        archiveInteractor,
                        newsstandsDatabaseRepository,
                        userManagerRepository,
                        sdkRepository);
        // A null interactor from the module throws a NullPointerException with this message
        // instead of being returned.
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public LibraryIssuesLoaderInteractor get() {
        // Provider order follows the static method's parameter list: sync, archive, issue store,
        // user preferences, then reader service. Each provider is read once per call.
        return provideLibraryIssuesLoaderInteractor$app_release(
                this.module, this.libraryIssuesSyncInteractorProvider.get(),
                this.archiveInteractorProvider.get(),
                this.newsstandsDatabaseRepositoryProvider.get(),
                this.userManagerRepositoryProvider.get(),
                this.sdkRepositoryProvider.get());
    }
}
