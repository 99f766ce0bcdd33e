/*
 * Supplies a LibraryIssuesLoaderInteractor by combining five dependencies, namely an issues sync
 * component, an archive sync service, an issue store, user preferences and a reader service,
 * through LibraryIssuesModule. Construction only records the module and the providers. Each get()
 * resolves all five providers and passes the results, in that fixed order, to the static
 * provideLibraryIssuesLoaderInteractor$app_release. That static method calls the module and
 * refuses a null result, and it can be called on its own when the dependencies are already at
 * hand.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.library.domain.LibraryIssuesSync;
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import app.library.store.LibraryIssueStore;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.settings.ReaderService;

import javax.inject.Provider;

public final class LibraryIssuesLoaderInteractorFactory implements Provider {
    private final LibraryIssuesModule module;

    /**
     * Yields a LibraryIssuesSync; it fills the module's first parameter.
     */
    private final Provider<LibraryIssuesSync> libraryIssuesSyncInteractorProvider;

    /**
     * Yields an ArchiveSyncService, the second parameter.
     */
    private final Provider<ArchiveSyncService> archiveInteractorProvider;

    /**
     * Yields a LibraryIssueStore despite its name; it feeds the third argument of the module
     * method.
     */
    private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

    /**
     * Yields UserPreferences, the fourth argument.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    /**
     * Yields a ReaderService, the last argument.
     */
    private final Provider<ReaderService> sdkRepositoryProvider;

    public LibraryIssuesLoaderInteractorFactory(
            LibraryIssuesModule module,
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
     * Equivalent to the constructor; the providers are stored, not called.
     */
    public static LibraryIssuesLoaderInteractorFactory create(
            LibraryIssuesModule module,
            Provider<LibraryIssuesSync> libraryIssuesSyncInteractorProvider,
            Provider<ArchiveSyncService> archiveInteractorProvider,
            Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<ReaderService> sdkRepositoryProvider) {
        return new LibraryIssuesLoaderInteractorFactory(
                module,
                libraryIssuesSyncInteractorProvider,
                archiveInteractorProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                sdkRepositoryProvider);
    }

    /**
     * Arguments are forwarded to the module unchanged and in the same order they arrive, so the
     * parameter order here, the module call and get() must all match.
     */
    public static LibraryIssuesLoaderInteractor provideLibraryIssuesLoaderInteractor$app_release(
            LibraryIssuesModule instance,
            LibraryIssuesSync libraryIssuesSyncInteractor,
            ArchiveSyncService archiveInteractor,
            LibraryIssueStore newsstandsDatabaseRepository,
            UserPreferences userManagerRepository,
            ReaderService sdkRepository) {
        LibraryIssuesLoaderInteractor proxyInstance =
                instance.provideLibraryIssuesLoaderInteractor$app_release(
                        libraryIssuesSyncInteractor,
                        archiveInteractor,
                        newsstandsDatabaseRepository,
                        userManagerRepository,
                        sdkRepository);
        // Rejects a null interactor with NullPointerException instead of passing it to the caller.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public LibraryIssuesLoaderInteractor get() {
        // Resolves all five providers on every call, left to right, before the module is invoked;
        // a provider that throws stops the chain and the module never runs.
        return provideLibraryIssuesLoaderInteractor$app_release(
                module,
                libraryIssuesSyncInteractorProvider.get(),
                archiveInteractorProvider.get(),
                newsstandsDatabaseRepositoryProvider.get(),
                userManagerRepositoryProvider.get(),
                sdkRepositoryProvider.get());
    }
}
