/*
 * Builds the objects a SearchResultsFragment needs and injects its SearchResultsPresenter. The
 * Builder takes a SearchModule and an ApplicationComponent. initialize links a cached view
 * contract and a cached SearchInteractor into a cached presenter; the interactor is fed by
 * backend, database and configuration adapters over the ApplicationComponent, and the presenter
 * also gets coroutine dispatchers. Nothing is created until inject first asks the presenter
 * provider for a value.
 */
package com.calnovo.baseapplication.injection.component;

import app.coroutine.CoroutineDispatchers;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.SearchContractFactory;
import com.calnovo.baseapplication.injection.factory.SearchInteractorFactory3;
import com.calnovo.baseapplication.injection.factory.SearchModule;
import com.calnovo.baseapplication.injection.factory.SearchPresenterProviderFactory;
import com.calnovo.baseapplication.search.ContentListMembersInjector;
import com.calnovo.baseapplication.search.SearchResultsFragment;
import com.calnovo.baseapplication.search.SearchResultsPresenter;
import com.calnovo.baseapplication.search.SearchResultsView2;
import com.calnovo.baseapplication.search.domain.SearchInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers that hold a StoryListComponent reach inject(SearchResultsFragment) here.
 */
public final class SearchResultsComponent implements StoryListComponent {
  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<SearchResultsView2> provideSearchContract$app_releaseProvider;

  private Provider<SearchInteractor> provideSearchInteractor$app_releaseProvider;

  private Provider<SearchResultsPresenter> provideSearchPresenter$app_releaseProvider;

  private SearchResultsComponent(SearchModule searchResultsModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(searchResultsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory call reads the provider fields as they are at that moment, so the view contract
   * and the three adapters are assigned before the interactor, and the dispatchers before the
   * presenter.
   */
  private void initialize(final SearchModule searchResultsModuleParam, final ApplicationComponent applicationComponentParam) {
    // Cached by DoubleCheck: the first get() builds the SearchResultsView2 from the module, and
    // later calls reuse it.
    this.provideSearchContract$app_releaseProvider = DoubleCheck.provider(SearchContractFactory.create(searchResultsModuleParam));
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    // Uses the backend, database and configuration adapters assigned on the three lines above.
    this.provideSearchInteractor$app_releaseProvider = DoubleCheck.provider(SearchInteractorFactory3.create(searchResultsModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider));
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    // Combines the cached view contract, the cached interactor and the dispatchers adapter, so the
    // presenter is created once per component.
    this.provideSearchPresenter$app_releaseProvider = DoubleCheck.provider(SearchPresenterProviderFactory.create(searchResultsModuleParam, provideSearchContract$app_releaseProvider, provideSearchInteractor$app_releaseProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(SearchResultsFragment searchResultsFragment) {
    injectSearchResultsFragment(searchResultsFragment);
  }

  private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
    // The first call builds the whole chain. Later calls on the same component give the same
    // presenter, and a null from any ApplicationComponent lookup throws NullPointerException here.
    ContentListMembersInjector.injectPresenter(instance, provideSearchPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Adapts the ApplicationComponent without caching: each get() looks the value up again, and null
   * throws NullPointerException. The other three adapters below work the same way.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      NewsstandApi provider = applicationComponent.newsstandsBackendRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      LibraryIssueStore provider = applicationComponent.newsstandsDatabaseRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      ConfigurationRepository provider = applicationComponent.configurationRepository();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provider = applicationComponent.provideCoroutineDispatchers();
      if (provider == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provider;
    }
  }

  /**
   * Only searchResultsModule and applicationComponent are stored; fragmentModule is accepted but
   * not kept.
   */
  public static final class Builder {
    private SearchModule searchResultsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    // This component does not use the fragment module; it is only checked for null.
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder searchResultsModule(SearchModule searchResultsModule) {
      this.searchResultsModule = Preconditions.checkNotNull(searchResultsModule);
      return this;
    }

    /**
     * Requires only the two stored values, so build() succeeds even if fragmentModule was never
     * called. A missing requirement throws IllegalStateException, and each call returns a new
     * component with its own cached objects.
     */
    public StoryListComponent build() {
      Preconditions.checkBuilderRequirement(searchResultsModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SearchResultsComponent(searchResultsModule, applicationComponent);
    }
  }
}
