/*
 * Supplies the GiapManager held by a BillingFactory, along the same path as the
 * BillingModule-based provider; get() delegates to the static provideCoreApi.
 */
package app.core.billing.factories;

import payments.presentation.GiapManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FrequencyCoreApiFactory implements Provider {
    /**
     * Although named module, this is a BillingFactory, read on every get().
     */
    private final BillingFactory module;

    public FrequencyCoreApiFactory(BillingFactory module) {
        this.module = module;
    }

    public static GiapManager provideCoreApi(BillingFactory module) {
        GiapManager manager = module.getGiapManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    public static FrequencyCoreApiFactory create(BillingFactory module) {
        return new FrequencyCoreApiFactory(module);
    }

    @Override
    public GiapManager get() {
        return provideCoreApi(module);
    }
}
