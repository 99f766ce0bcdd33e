/*
 * Supplies a CategoriesFragment with its presenter by wiring the categories object graph. The
 * Builder collects the three inputs, and build() refuses to continue if any of them is missing.
 * The constructor then runs initialize(), which chains the providers in dependency order: mapper,
 * then interactor, then fragment and navigator, then presenter. inject() pulls the presenter from
 * that chain and hands it to ContentItemPresenterInjector to store on the fragment.
 */
package com.calnovo.baseapplication.injection.component;

import androidx.fragment.app.Fragment;

import com.calnovo.baseapplication.injection.factory.CategoriesInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.CategoriesMapperFactory3;
import com.calnovo.baseapplication.injection.factory.CategoriesModule;
import com.calnovo.baseapplication.injection.factory.CategoriesPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.search.presentation.CategoriesPresenter;
import com.calnovo.baseapplication.categories.CategoriesFragment;
import com.calnovo.baseapplication.categories.ContentItemPresenterInjector;
import com.calnovo.database_app.mapper.CategoriesMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;

import javax.inject.Provider;

/**
 * Builds the categories object graph for one CategoriesFragment from three inputs:
 * CategoriesModule, FragmentModule and ApplicationComponent. The presenter, interactor, mapper,
 * fragment and navigator are each created at most once per component instance.
 */
public final class DaggerCategoriesComponent implements ReaderCustomViewComponent {
    /**
     * Shared by the navigator factory, so the navigator is built around the same memoized fragment
     * this component hands out.
     */
    private Provider<Fragment> fragmentProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() asks the application component again instead of
     * caching its answer.
     */
    private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;
    private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
    private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;
    private Provider<CategoriesPresenter> provideCategoriesPresenterProvider;
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
    private Provider<AppNavigator> provideNavigatorProvider;
    private Provider<CategoriesMapper> providesCategoriesMapperProvider;

    /**
     * Setters may be called in any order, and calling one twice keeps the last value. Nothing is
     * checked as a whole until build().
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private CategoriesModule categoriesModule;
        private FragmentModule fragmentModule;

        private Builder() {
        }

        public Builder categoriesModule(CategoriesModule categoriesModule) {
            // checkNotNull throws NullPointerException at once, so a null module is rejected here
            // rather than later in build().
            this.categoriesModule = (CategoriesModule) Preconditions.checkNotNull(categoriesModule);
            return this;
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = (FragmentModule) Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ReaderCustomViewComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class if its setter
            // was never called, so a half-configured builder never produces a component.
            Preconditions.checkBuilderRequirement(this.categoriesModule, CategoriesModule.class);
            Preconditions.checkBuilderRequirement(this.fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            // Each build() yields a separate component with its own memoized instances. Two
            // fragments built this way therefore get two presenters, not a shared one.
            return new DaggerCategoriesComponent(this.categoriesModule, this.fragmentModule, this.applicationComponent);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so the only way to create a component is through builder().build(), which
     * guarantees all three arguments are non-null.
     */
    private DaggerCategoriesComponent(CategoriesModule categoriesModule, FragmentModule fragmentModule2, ApplicationComponent applicationComponent2) {
        initialize(categoriesModule, fragmentModule2, applicationComponent2);
    }

    /**
     * Adapts one application component method to the Provider interface the factories expect. A
     * null result fails only when get() is called, not when the component is built.
     */
    private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
        private final ApplicationComponent applicationComponent;

        NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NewsstandApi get() {
            return (NewsstandApi) Preconditions.checkNotNull(this.applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
        private final ApplicationComponent applicationComponent;

        NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LibraryIssueStore get() {
            return (LibraryIssueStore) Preconditions.checkNotNull(this.applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
        private final ApplicationComponent applicationComponent;

        CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CoroutineDispatchers get() {
            return (CoroutineDispatchers) Preconditions.checkNotNull(this.applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Module bindings are memoized; application component bindings are fetched on each get().
    private void initialize(CategoriesModule categoriesModule, FragmentModule fragmentModule2, ApplicationComponent applicationComponent2) {
        // Each provider field must be assigned before it is passed to a factory that needs it. For
        // example, the mapper is set before the interactor; passing a still-null field would store
        // null and fail on first use.
        this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent2);
        this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent2);
        this.providesCategoriesMapperProvider = DoubleCheck.provider(CategoriesMapperFactory3.create(categoriesModule));
        // The interactor receives the DoubleCheck-wrapped mapper, so every interactor use goes
        // through the one cached mapper.
        this.provideCategoriesInteractorProvider = DoubleCheck.provider(CategoriesInteractorFactory2.create(categoriesModule, this.newsstandsBackendRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.providesCategoriesMapperProvider));
        this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModule2));
        this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModule2, this.fragmentProvider));
        this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent2);
        // Assigned last because it depends on the interactor, navigator and dispatchers providers,
        // all of which are set above.
        this.provideCategoriesPresenterProvider = DoubleCheck.provider(CategoriesPresenterFactory.create(categoriesModule, this.provideCategoriesInteractorProvider, this.provideNavigatorProvider, this.provideCoroutineDispatchersProvider));
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment categoriesFragment) {
        // On the first call this get() builds the chain lazily: presenter, then interactor and
        // mapper, then navigator and fragment. Later inject calls on the same component reuse that
        // same presenter.
        ContentItemPresenterInjector.injectInjectedPresenter(categoriesFragment, this.provideCategoriesPresenterProvider.get());
        return categoriesFragment;
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
        // The fragment returned by injectCategoriesFragment is discarded; the injection happens
        // only as a side effect on the passed instance.
        injectCategoriesFragment(categoriesFragment);
    }
}
