/*
 * Supplies a HowToNavigateActivity with its presenter, typed as HowToNavigateContract.ViewActions,
 * through Dagger's MembersInjector contract. injectMembers takes one value from the stored
 * provider and passes it to the static setter. The setter can also be used alone, for example with
 * a hand-built presenter.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToNavigateActivity_MembersInjector
    implements MembersInjector<HowToNavigateActivity> {
  private final Provider<HowToNavigateContract.ViewActions> presenterProvider;

  public HowToNavigateActivity_MembersInjector(
      Provider<HowToNavigateContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HowToNavigateActivity> create(
      Provider<HowToNavigateContract.ViewActions> presenterProvider) {
    return new HowToNavigateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HowToNavigateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HowToNavigateActivity instance,
      HowToNavigateContract.ViewActions presenter) {
    // A direct field write, so the activity must expose the field to this package.
    instance.presenter = presenter;
  }
}
