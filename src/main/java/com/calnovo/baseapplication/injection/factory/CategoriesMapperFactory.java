/*
 * Supplies the categories mapper from the categories module. get() goes through the static
 * provides method, which delegates to the module and turns a null result into a
 * NullPointerException with the fixed message. No dependencies are needed and nothing is cached,
 * so each get() reaches the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.CategoriesMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CategoriesMapperFactory implements Provider {
    private final CategoriesModule module;

    public CategoriesMapperFactory(CategoriesModule module) {
        this.module = module;
    }

    public static CategoriesMapperFactory create(CategoriesModule module) {
        return new CategoriesMapperFactory(module);
    }

    public static CategoriesMapper providesCategoriesMapper$app_release(
            CategoriesModule instance) {
        return Preconditions.checkNotNull(instance.providesCategoriesMapper$app_release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoriesMapper get() {
        return providesCategoriesMapper$app_release(module);
    }
}
