/*
 * Fills SdkManager's dependency fields from nine providers after the object has been created. The
 * constructor, or create, stores one Provider per field. injectMembers calls get() on each
 * provider in a fixed order, reader manager first and coroutine dispatchers last, and passes each
 * value to a static inject method that assigns the matching field directly. Those static methods
 * can also be called on their own to set a single field. Because the fields are written from this
 * class, they must stay visible within the package.
 */
package com.calnovo.sdk;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import app.coroutine.CoroutineDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkManager_MembersInjector implements MembersInjector<SdkManager> {
    /**
     * Providers are stored instead of values, so get() runs again on each injectMembers call;
     * whether that yields a new object depends on the provider.
     */
    private final Provider<CalnovoProReader> readerManagerProvider;

    private final Provider<CalnovoProContent> contentManagerProvider;

    private final Provider<CalnovoProPreferences> preferencesManagerProvider;

    private final Provider<CalnovoProAuth> authManagerProvider;

    private final Provider<CalnovoProEngine> engineManagerProvider;

    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public SdkManager_MembersInjector(Provider<CalnovoProReader> readerManagerProvider,
            Provider<CalnovoProContent> contentManagerProvider,
            Provider<CalnovoProPreferences> preferencesManagerProvider,
            Provider<CalnovoProAuth> authManagerProvider,
            Provider<CalnovoProEngine> engineManagerProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<FileSystemRepository> fileSystemRepositoryProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.readerManagerProvider = readerManagerProvider;
        this.contentManagerProvider = contentManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.authManagerProvider = authManagerProvider;
        this.engineManagerProvider = engineManagerProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    public static MembersInjector<SdkManager> create(Provider<CalnovoProReader> readerManagerProvider,
            Provider<CalnovoProContent> contentManagerProvider,
            Provider<CalnovoProPreferences> preferencesManagerProvider,
            Provider<CalnovoProAuth> authManagerProvider,
            Provider<CalnovoProEngine> engineManagerProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<FileSystemRepository> fileSystemRepositoryProvider,
            Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        // Static factory that does exactly what the constructor does.
        return new SdkManager_MembersInjector(readerManagerProvider, contentManagerProvider, preferencesManagerProvider, authManagerProvider, engineManagerProvider, databaseRepositoryProvider, userRepositoryProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider);
    }

    /**
     * Each inject method overwrites the field, so calling this twice replaces all nine values with
     * fresh get() results.
     */
    @Override
    public void injectMembers(SdkManager instance) {
        // If a get() call throws, the fields written by earlier lines stay set and the later ones
        // are not written, which leaves the instance partly injected.
        injectReaderManager(instance, readerManagerProvider.get());
        injectContentManager(instance, contentManagerProvider.get());
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectAuthManager(instance, authManagerProvider.get());
        injectEngineManager(instance, engineManagerProvider.get());
        injectDatabaseRepository(instance, databaseRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectFileSystemRepository(instance, fileSystemRepositoryProvider.get());
        injectCoroutineDispatchers(instance, coroutineDispatchersProvider.get());
    }

    /**
     * Plain field write with no null check; a null from the provider is stored as it is.
     */
    public static void injectReaderManager(SdkManager instance, CalnovoProReader readerManager) {
        instance.readerManager = readerManager;
    }

    public static void injectContentManager(SdkManager instance, CalnovoProContent contentManager) {
        instance.contentManager = contentManager;
    }

    public static void injectPreferencesManager(SdkManager instance,
            CalnovoProPreferences preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectAuthManager(SdkManager instance, CalnovoProAuth authManager) {
        instance.authManager = authManager;
    }

    public static void injectEngineManager(SdkManager instance, CalnovoProEngine engineManager) {
        instance.engineManager = engineManager;
    }

    public static void injectDatabaseRepository(SdkManager instance,
            DatabaseRepository databaseRepository) {
        instance.databaseRepository = databaseRepository;
    }

    public static void injectUserRepository(SdkManager instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectFileSystemRepository(SdkManager instance,
            FileSystemRepository fileSystemRepository) {
        instance.fileSystemRepository = fileSystemRepository;
    }

    /**
     * Same direct field write as the other eight methods; it is the last one injectMembers runs.
     */
    public static void injectCoroutineDispatchers(SdkManager instance,
            CoroutineDispatchers coroutineDispatchers) {
        instance.coroutineDispatchers = coroutineDispatchers;
    }
}
