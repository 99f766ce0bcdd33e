/*
 * Supplies the ChangePasswordView that ChangePasswordModule returns; with no other inputs, get()
 * just calls the static provideView$app_release on the stored module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory3 implements Provider<ChangePasswordView> {
    private final ChangePasswordModule module;

    public ViewFactory3(ChangePasswordModule module) {
        this.module = module;
    }

    @Override
    public ChangePasswordView get() {
        return provideView$app_release(module);
    }

    public static ViewFactory3 create(ChangePasswordModule module) {
        return new ViewFactory3(module);
    }

    public static ChangePasswordView provideView$app_release(ChangePasswordModule instance) {
        // The module's view is returned as is, or a NullPointerException with this message is
        // thrown if it is null.
        return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
