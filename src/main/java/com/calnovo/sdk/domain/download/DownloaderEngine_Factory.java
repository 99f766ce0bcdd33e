/*
 * Builds DownloaderEngine instances from four repository providers through the javax.inject
 * Provider interface. The constructor and create store the providers without calling them. get
 * resolves every repository when it is called and passes them to newInstance. newInstance calls
 * the engine constructor directly, so it can also be used with repositories that are already
 * resolved.
 */
package com.calnovo.sdk.domain.download;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

public final class DownloaderEngine_Factory implements Provider<DownloaderEngine> {
    /**
     * Each provider is held unresolved and queried only inside get, so the repositories are looked
     * up per engine rather than once at construction.
     */
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
    private final Provider<ReaderSearchRepository> searchRepositoryProvider;

    public DownloaderEngine_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<ReaderSearchRepository> searchRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.connectivityRepositoryProvider = connectivityRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    /**
     * Equivalent to the constructor. It gives callers a static way to build the factory from the
     * same four providers.
     */
    public static DownloaderEngine_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<ConnectivityRepository> connectivityRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<ReaderSearchRepository> searchRepositoryProvider) {
        return new DownloaderEngine_Factory(databaseRepositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
    }

    /**
     * Arguments are passed to the engine in the order database, connectivity, file system, search.
     * That order must match the DownloaderEngine constructor.
     */
    public static DownloaderEngine newInstance(DatabaseRepository databaseRepository, ConnectivityRepository connectivityRepository, FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
        return new DownloaderEngine(databaseRepository, connectivityRepository, fileSystemRepository, searchRepository);
    }

    @Override
    public DownloaderEngine get() {
        // Every call creates a new DownloaderEngine and calls get on all four providers in field
        // order. Whether the repositories are shared between engines depends on what each provider
        // returns.
        return newInstance(this.databaseRepositoryProvider.get(), this.connectivityRepositoryProvider.get(), this.fileSystemRepositoryProvider.get(), this.searchRepositoryProvider.get());
    }
}
