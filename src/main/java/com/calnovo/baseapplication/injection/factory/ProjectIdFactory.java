/*
 * Supplies the Integer that AppModule computes from the ComponentApplication; get() fetches the
 * application on each call and forwards it to the static provideProjectId$app_release.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import javax.inject.Provider;

public final class ProjectIdFactory implements Provider<Integer> {
    private final AppModule module;

    private final Provider<ComponentApplication> applicationProvider;

    public ProjectIdFactory(AppModule module, Provider<ComponentApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Integer get() {
        // The int returned by the static method is autoboxed to Integer here.
        return provideProjectId$app_release(module, applicationProvider.get());
    }

    public static ProjectIdFactory create(AppModule module,
            Provider<ComponentApplication> applicationProvider) {
        return new ProjectIdFactory(module, applicationProvider);
    }

    /**
     * No null check is done here because the result is a primitive int, which cannot be null.
     */
    public static int provideProjectId$app_release(AppModule instance,
            ComponentApplication application) {
        return instance.provideProjectId$app_release(application);
    }
}
