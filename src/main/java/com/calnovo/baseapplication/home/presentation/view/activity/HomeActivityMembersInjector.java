/*
 * Dagger members injector for HomeActivity that sets its presenter field from a HomeView provider
 * and its recentSearchRepository field from a SearchHistory provider. injectMembers assigns the
 * presenter first and then the repository, calling get() on each provider at that moment. The
 * public static setters let other generated code assign either field on its own.
 */
package com.calnovo.baseapplication.home.presentation.view.activity;

import javax.inject.Provider;

import com.calnovo.baseapplication.search.domain.SearchHistory;
import dagger.MembersInjector;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeView> presenterProvider;

  private final Provider<SearchHistory> recentSearchRepositoryProvider;

  public HomeActivityMembersInjector(Provider<HomeView> presenterProvider,
      Provider<SearchHistory> recentSearchRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomeView> presenterProvider,
      Provider<SearchHistory> recentSearchRepositoryProvider) {
    return new HomeActivityMembersInjector(presenterProvider, recentSearchRepositoryProvider);}

  public static void injectPresenter(HomeActivity instance, HomeView presenter) {
    instance.presenter = presenter;
  }

  public static void injectRecentSearchRepository(HomeActivity instance,
      SearchHistory recentSearchRepository) {
    instance.recentSearchRepository = recentSearchRepository;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The fields are written only when injectMembers is called on an existing instance, not when
    // the instance is constructed.
    injectPresenter(instance, presenterProvider.get());
    injectRecentSearchRepository(instance, recentSearchRepositoryProvider.get());
  }
}
