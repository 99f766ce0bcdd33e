/*
 * Builds the presenter for SearchContainerFragment from a SearchModule and an
 * ApplicationComponent. initialize() chains a ConfigurationRepository provider into a
 * CategoriesVisibility interactor provider, and that into a SearchCategoriesPresenter provider;
 * the interactor and presenter are cached by DoubleCheck. inject() fetches the presenter and
 * stores it in the fragment, so every fragment injected through one component gets the same
 * presenter.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.SearchInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SearchModule;
import com.calnovo.baseapplication.injection.factory.SearchPresenterFactory;
import com.calnovo.baseapplication.search.domain.CategoriesVisibility;
import com.calnovo.baseapplication.search.presentation.SearchCategoriesPresenter;
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchContainerFragmentMembersInjector;
import com.calnovo.baseapplication.search.view.SearchContainerFragment;
import app.paywall.config.ConfigurationRepository;

import javax.inject.Provider;

/**
 * Only providesPresenterProvider is read after initialize.
 */
public final class DaggerSearchFragmentComponent implements StoryCustomViewComponent {
    private Provider<ConfigurationRepository> configurationRepositoryProvider;
    private Provider<SearchCategoriesPresenter> providesPresenterProvider;
    private Provider<CategoriesVisibility> providesSearchInteractorProvider;

    /**
     * The constructor is private, and Builder.build() validates the arguments before calling it.
     */
    private DaggerSearchFragmentComponent(SearchModule searchModule, ApplicationComponent applicationComponent) {
        initialize(searchModule, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * searchModule and applicationComponent are both required, and the setters reject null.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private SearchModule searchModule;

        private Builder() {
        }

        public Builder searchModule(SearchModule searchModule) {
            Preconditions.checkNotNull(searchModule);
            this.searchModule = searchModule;
            return this;
        }

        @Deprecated
        public Builder fragmentModule(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Preconditions.checkNotNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either required input was never
         * set.
         */
        public StoryCustomViewComponent build() {
            Preconditions.checkBuilderRequirement(this.searchModule, SearchModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerSearchFragmentComponent(this.searchModule, this.applicationComponent);
        }
    }

    /**
     * The interactor provider must exist before SearchPresenterFactory receives it, because
     * factories capture the provider objects when they are created.
     */
    private void initialize(SearchModule searchModule, ApplicationComponent applicationComponent) {
        this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
        // The interactor is cached per component and created on its first get().
        Provider<CategoriesVisibility> searchInteractorProvider = DoubleCheck.provider(SearchInteractorFactory.create(searchModule, this.configurationRepositoryProvider));
        this.providesSearchInteractorProvider = searchInteractorProvider;
        this.providesPresenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(searchModule, searchInteractorProvider));
    }

    /**
     * Delegates to the helper and drops the helper's return value.
     */
    @Override // com.calnovo.baseapplication.injection.component.StoryCustomViewComponent
    public void inject(SearchContainerFragment searchContainerFragment) {
        injectSearchFragment(searchContainerFragment);
    }

    /**
     * The presenter is fetched from its provider on each injection and stored through
     * SearchContainerFragmentMembersInjector.
     */
    private SearchContainerFragment injectSearchFragment(SearchContainerFragment searchContainerFragment) {
        SearchContainerFragmentMembersInjector.injectInjectedPresenter(searchContainerFragment, this.providesPresenterProvider.get());
        return searchContainerFragment;
    }

    /**
     * Adapter for configurationRepository(). It throws NullPointerException with the given message
     * on null and calls the component again on every get().
     */
    private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
        private final ApplicationComponent applicationComponent;

        ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override // javax.inject.Provider
        public ConfigurationRepository get() {
            ConfigurationRepository configurationRepository = this.applicationComponent.configurationRepository();
            Preconditions.checkNotNull(configurationRepository, "Cannot return null from a non-@Nullable component method");
            return configurationRepository;
        }
    }
}
