/*
 * Builds a PaymentApi each time get() runs, from the adapter and two integers that are taken from
 * their providers, unboxed and passed to the module's providePaymentApi. The static
 * providePaymentApi null-checks the result, and create just wraps the constructor.
 */
package app.di2;

import app.network.api.PaymentApi;
import app.network.ServicesRetrofitAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that builds PaymentApi from the adapter and two injected integers, in this order.
 */
public final class PaymentApiFactory implements Provider {
    private final DataModule module;
    private final Provider<ServicesRetrofitAdapter> provider;
    private final Provider<Integer> intProvider1;
    /**
     * Both integer providers are Provider<Integer>, so swapping them at wiring time still compiles
     * and silently exchanges the two values.
     */
    private final Provider<Integer> intProvider2;

    public PaymentApiFactory(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider1, Provider<Integer> intProvider2) {
        this.module = module;
        this.provider = provider;
        this.intProvider1 = intProvider1;
        this.intProvider2 = intProvider2;
    }

    /**
     * v1 and v2 go to the module in the order given; this method can also be called directly,
     * without any provider.
     */
    public static PaymentApi providePaymentApi(DataModule module, ServicesRetrofitAdapter adapter, int v1, int v2) {
        PaymentApi repo = module.providePaymentApi(adapter, v1, v2);
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        // A null result fails here with NullPointerException.
        return repo;
    }

    /**
     * Only stores the providers; none of them is called until get().
     */
    public static PaymentApiFactory create(DataModule module, Provider<ServicesRetrofitAdapter> provider, Provider<Integer> intProvider1, Provider<Integer> intProvider2) {
        return new PaymentApiFactory(module, provider, intProvider1, intProvider2);
    }

    @Override
    public PaymentApi get() {
        // Unboxing means a null Integer from either provider throws NullPointerException before
        // the module is called.
        return providePaymentApi(module, provider.get(), intProvider1.get().intValue(), intProvider2.get().intValue());
    }
}
