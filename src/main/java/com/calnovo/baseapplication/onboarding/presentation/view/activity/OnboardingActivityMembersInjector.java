/*
 * Fills the mapper, interactor and navigator fields of an OnboardingActivity from three providers,
 * following dagger's MembersInjector contract. The constructor or create stores the providers,
 * then each injectMembers call asks every provider for a value and hands it to the matching static
 * inject method, in the order mapper, interactor, navigator. The static methods can also be called
 * on their own to set a single field.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity;

import com.calnovo.baseapplication.onboarding.data.OnboardingInteractor;
import com.calnovo.baseapplication.onboarding.mapper.OnboardingMapper;
import com.calnovo.baseapplication.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingMapper> mapperProvider;

  private final Provider<OnboardingInteractor> interactorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  public OnboardingActivityMembersInjector(Provider<OnboardingMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.mapperProvider = mapperProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingMapper> mapperProvider, Provider<OnboardingInteractor> interactorProvider,
      Provider<AppNavigator> navigatorProvider) {
    return new OnboardingActivityMembersInjector(mapperProvider, interactorProvider, navigatorProvider);}

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each provider is asked once per call, so injecting the same activity twice may swap in new
    // objects if a provider returns a fresh one each time.
    injectMapper(instance, mapperProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectMapper(OnboardingActivity instance, OnboardingMapper mapper) {
    // Assigning the field directly from another class means the activity's fields cannot be
    // private.
    instance.mapper = mapper;
  }

  public static void injectInteractor(OnboardingActivity instance,
      OnboardingInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectNavigator(OnboardingActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
