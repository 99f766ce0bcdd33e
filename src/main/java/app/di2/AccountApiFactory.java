/*
 * Builds an AccountApi on every get() from the adapter and three boxed integers. The integers are
 * read from their providers in field order and passed to the module's provideAccountApi in that
 * same order. The constructor and create only keep references, so no provider runs until get().
 * The static provideAccountApi checks the module's result for null.
 */
package app.di2;

import app.network.api.AccountApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that builds AccountApi from the adapter and three injected integers.
 */
public final class AccountApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;
    /**
     * All three integer providers have the type Provider<Integer>, so the compiler cannot catch
     * two of them being wired in swapped order.
     */
    private final Provider<Integer> intProvider1;
    private final Provider<Integer> intProvider2;
    private final Provider<Integer> intProvider3;

    public AccountApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider1,
                        Provider<Integer> intProvider2, Provider<Integer> intProvider3) {
        this.module = module;
        this.provider = provider;
        this.intProvider1 = intProvider1;
        this.intProvider2 = intProvider2;
        this.intProvider3 = intProvider3;
    }

    /**
     * The three ints go to the module in this order; swapping their providers changes which value
     * fills which parameter.
     */
    public static AccountApi provideAccountApi(DataModule module, ServicesRetrofitAdapter adapter, int v1, int v2, int v3) {
        AccountApi repo = module.provideAccountApi(adapter, v1, v2, v3);
        // A null result fails here with NullPointerException.
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return repo;
    }

    public static AccountApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider,
                                      Provider<Integer> intProvider1, Provider<Integer> intProvider2,
                                      Provider<Integer> intProvider3) {
        return new AccountApiFactory(module, provider, intProvider1, intProvider2, intProvider3);
    }

    /**
     * Not memoized: each call reads all four providers again and builds a new AccountApi unless
     * the module returns a shared instance.
     */
    @Override
    public AccountApi get() {
        // Each Integer is unboxed, so a null from any int provider throws NullPointerException
        // here.
        return provideAccountApi(module, provider.get(), intProvider1.get().intValue(), intProvider2.get().intValue(), intProvider3.get().intValue());
    }
}
