/*
 * Supplies the search results view from SearchModule with no further inputs. Each get() call asks
 * the module again, and a null result is rejected with a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.search.SearchResultsView2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchContractFactory implements Provider<SearchResultsView2> {
  private final SearchModule module;

  public SearchContractFactory(SearchModule module) {
    this.module = module;
  }

  public static SearchContractFactory create(SearchModule module) {
    return new SearchContractFactory(module);
  }

  public static SearchResultsView2 provideSearchContract$app_release(SearchModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultsView2 get() {
    return provideSearchContract$app_release(module);
  }
}
