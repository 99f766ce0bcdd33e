/*
 * Produces an AnalyticsTracker by passing the UserPreferences from its provider to
 * UserManagerModule.provideAnalyticsTracker$app_release. get() fetches the preferences, then the
 * static provideStore calls the module and throws if the module returns null.
 */
package app.di.module;

import analytics.tracking.AnalyticsTracker;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Provider {
    private final UserManagerModule module;
    private final Provider<UserPreferences> settingsProvider;

    public SettingsFactory(UserManagerModule module, Provider<UserPreferences> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static AnalyticsTracker provideStore(UserManagerModule module, UserPreferences settings) {
        // The module builds the tracker from the preferences given; this class adds only the null
        // check.
        AnalyticsTracker tracker = module.provideAnalyticsTracker$app_release(settings);
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }

    public static SettingsFactory create(UserManagerModule module, Provider<UserPreferences> settingsProvider) {
        return new SettingsFactory(module, settingsProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // The preferences provider is asked on each call, before the module.
        return provideStore(module, settingsProvider.get());
    }
}
