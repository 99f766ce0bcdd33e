/*
 * Returns the IssueDataView held or produced by ThankYouModule. No other dependencies are
 * resolved, and null results are rejected.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.magazine.contract.IssueDataView;

import javax.inject.Provider;

public final class ViewFactory implements Provider<IssueDataView> {
    /**
     * The only input. get depends entirely on what this module's provideView$app_release returns.
     */
    private final ThankYouModule module;

    public ViewFactory(ThankYouModule module) {
        this.module = module;
    }

    public static ViewFactory create(ThankYouModule module) {
        return new ViewFactory(module);
    }

    /**
     * Throws a NullPointerException with the quoted message if the module yields null.
     */
    public static IssueDataView provideView$app_release(ThankYouModule module) {
        return Preconditions.checkNotNull(module.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IssueDataView get() {
        return provideView$app_release(module);
    }
}
