package com.calnovo.baseapplication.injection.factory;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.strings.SupportNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a SupportNavigator from FragmentModule for a given Fragment; the fragment is taken
 * from its provider at each get(), so the navigator is tied to whichever fragment that provider
 * yields then.
 */
public final class ZendeskNavigatorFactory2 implements Provider<SupportNavigator> {
    private final FragmentModule module;
    private final Provider<Fragment> fragmentProvider;

    public ZendeskNavigatorFactory2(FragmentModule module, Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ZendeskNavigatorFactory2 create(FragmentModule module,
                                                  Provider<Fragment> fragmentProvider) {
        return new ZendeskNavigatorFactory2(module, fragmentProvider);
    }

    public static SupportNavigator provideZendeskNavigator$app_release(FragmentModule instance,
                                                                       Fragment fragment) {
        // A null navigator from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideZendeskNavigator$app_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SupportNavigator get() {
        return provideZendeskNavigator$app_release(module, fragmentProvider.get());
    }
}
