/*
 * Supplies the access issue validation interactor on demand. get() hands the stored module to the
 * static provider method, which calls the module's provides method and throws a
 * NullPointerException carrying the message below if that method returns null. The factory keeps
 * no instance between calls, so each get() reaches the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AccessIssueValidationInteractorFactory implements Provider {
    private final AccessModule module;

    public AccessIssueValidationInteractorFactory(AccessModule module) {
        this.module = module;
    }

    public static AccessIssueValidationInteractorFactory create(AccessModule module) {
        return new AccessIssueValidationInteractorFactory(module);
    }

    public static AccessIssueValidationInteractor providesAccessIssueValidationInteractor(
            AccessModule instance) {
        return Preconditions.checkNotNull(instance.providesAccessIssueValidationInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccessIssueValidationInteractor get() {
        return providesAccessIssueValidationInteractor(module);
    }
}
