/*
 * The factory keeps the module and one provider. Each get() pulls a SharingInteractor and passes
 * it to the static provideSharingRepository$app_release, which lets the module produce the
 * SharingController and rejects null. Code that already has a SharingInteractor can call the
 * static method directly.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.domain.SharingInteractor;
import app.sharing.origin.SharingController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a SharingInteractor into the SharingController binding through IssueListModule.
 */
public final class SharingRepositoryFactory implements Provider<SharingController> {
    private final IssueListModule module;

    private final Provider<SharingInteractor> sharingRepositoryInteractorProvider;

    public SharingRepositoryFactory(IssueListModule module,
            Provider<SharingInteractor> sharingRepositoryInteractorProvider) {
        this.module = module;
        this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
    }

    @Override
    public SharingController get() {
        // The provider is queried on every call, and nothing is cached here.
        return provideSharingRepository$app_release(module, sharingRepositoryInteractorProvider.get());
    }

    public static SharingRepositoryFactory create(IssueListModule module,
            Provider<SharingInteractor> sharingRepositoryInteractorProvider) {
        return new SharingRepositoryFactory(module, sharingRepositoryInteractorProvider);
    }

    public static SharingController provideSharingRepository$app_release(IssueListModule instance,
            SharingInteractor sharingRepositoryInteractor) {
        // A null SharingController from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSharingRepository$app_release(sharingRepositoryInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
