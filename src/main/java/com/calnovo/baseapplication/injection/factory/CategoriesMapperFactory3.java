/*
 * Obtains a CategoriesMapper from CategoriesModule, which needs no other dependencies. If the
 * module returns null, a NullPointerException is thrown instead.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.CategoriesMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CategoriesMapperFactory3 implements Provider<CategoriesMapper> {
    private final CategoriesModule module;

    public CategoriesMapperFactory3(CategoriesModule module) {
        this.module = module;
    }

    public static CategoriesMapperFactory3 create(CategoriesModule module) {
        return new CategoriesMapperFactory3(module);
    }

    public static CategoriesMapper providesCategoriesMapper$app_release(
            CategoriesModule instance) {
        return Preconditions.checkNotNull(instance.providesCategoriesMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoriesMapper get() {
        // Calls the module again on every get(); this class caches nothing, so whether one mapper
        // is reused depends on the module.
        return providesCategoriesMapper$app_release(module);
    }
}
