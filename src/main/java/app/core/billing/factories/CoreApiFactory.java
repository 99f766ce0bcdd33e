/*
 * Supplies the GiapManager held by BillingModule; get() and the static provideCoreApi follow the
 * same path.
 */
package app.core.billing.factories;

import payments.presentation.GiapManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreApiFactory implements Provider {
    private final BillingModule module;

    public CoreApiFactory(BillingModule module) {
        this.module = module;
    }

    public static GiapManager provideCoreApi(BillingModule module) {
        GiapManager manager = module.getGiapManager();
        // A null from the module stops here with a NullPointerException carrying this message, so
        // no caller ever receives null.
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    public static CoreApiFactory create(BillingModule module) {
        return new CoreApiFactory(module);
    }

    @Override
    public GiapManager get() {
        return provideCoreApi(module);
    }
}
