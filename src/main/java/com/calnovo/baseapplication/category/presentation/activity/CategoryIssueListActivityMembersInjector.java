/*
 * Sets the presenter field of a CategoryIssueListActivity to a CategoryIssueListPresenter from a
 * provider. create wraps a provider in a new injector; injectMembers reads the provider once per
 * call and passes the result to the static injectPresenter, which writes the field directly, so
 * the field must be reachable from this package.
 */
package com.calnovo.baseapplication.category.presentation.activity;

import com.calnovo.baseapplication.issuelist.presenter.CategoryIssueListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryIssueListActivityMembersInjector implements MembersInjector<CategoryIssueListActivity> {
  private final Provider<CategoryIssueListPresenter> presenterProvider;

  public CategoryIssueListActivityMembersInjector(
      Provider<CategoryIssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryIssueListActivity> create(
      Provider<CategoryIssueListPresenter> presenterProvider) {
    return new CategoryIssueListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryIssueListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryIssueListActivity instance,
      CategoryIssueListPresenter presenter) {
    instance.presenter = presenter;
  }
}
