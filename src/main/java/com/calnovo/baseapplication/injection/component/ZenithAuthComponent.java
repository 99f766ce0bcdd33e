/*
 * Builds the presenter used by the sign-in button, sign-in label and sign-up label views. In
 * initialize the activity feeds the navigator, and the navigator together with the analytics
 * tracker feeds the presenter factory. Because the presenter provider is wrapped in DoubleCheck,
 * all three views injected through one component instance receive the same presenter object,
 * created on the first inject call. The builder requires an ActivityModule and an
 * ApplicationComponent, while the auth module may be omitted.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.ZenithAuthModule;
import com.calnovo.baseapplication.injection.factory.ZenithAuthPresenterFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInViewMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInLabelViewMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignUpLabelViewMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInLabelView;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInView;
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignUpLabelView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZenithAuthComponent implements UserCustomDialogComponent {
  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<ZenithAuthPresenter> zenithAuthPresenterProvider;

  private ZenithAuthComponent(ActivityModule activityModuleParam,
      ZenithAuthModule zenithAuthModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, zenithAuthModuleParam, applicationComponentParam);

  }

  public static ZenithAuthComponentBuilder builder() {
    return new ZenithAuthComponentBuilder();
  }

  /**
   * Statements must stay in this order because each factory captures provider fields that have to
   * be assigned before it. The presenter line needs both the navigator and analytics providers.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final ZenithAuthModule zenithAuthModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider));
    // Not cached. The accessor is called whenever the presenter factory asks for the tracker, but
    // that happens only while the single cached presenter is being built.
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(applicationComponentParam);
    this.zenithAuthPresenterProvider = DoubleCheck.provider(ZenithAuthPresenterFactory.create(zenithAuthModuleParam, navigatorProvider, calnovoAnalyticsRepositoryProvider));
  }

  /**
   * Each view is injected through its own members injector, which sets the presenter field it
   * declares.
   */
  private ZenithSignInLabelView injectZenithAuthSignInLabel(ZenithSignInLabelView instance) {
    ZenithSignInLabelViewMembersInjector.injectPresenter(instance, zenithAuthPresenterProvider.get());
    return instance;
  }

  private ZenithSignUpLabelView injectZenithAuthSignUpLabel(ZenithSignUpLabelView instance) {
    ZenithSignUpLabelViewMembersInjector.injectPresenter(instance, zenithAuthPresenterProvider.get());
    return instance;
  }

  private ZenithSignInView injectZenithSignInButton(ZenithSignInView instance) {
    ZenithSignInViewMembersInjector.injectPresenter(instance, zenithAuthPresenterProvider.get());
    return instance;
  }

  /**
   * The three inject overloads are chosen by the static type of the argument. Each one sets only
   * the presenter field of its view.
   */
  @Override
  public void inject(ZenithSignInView target) {
    injectZenithSignInButton(target);
  }

  @Override
  public void inject(ZenithSignInLabelView target) {
    injectZenithAuthSignInLabel(target);
  }

  @Override
  public void inject(ZenithSignUpLabelView target) {
    injectZenithAuthSignUpLabel(target);
  }

  public static final class ZenithAuthComponentBuilder {
    private ActivityModule activityModule;

    private ZenithAuthModule zenithAuthModule;

    private ApplicationComponent applicationComponent;

    private ZenithAuthComponentBuilder() {
    }

    public ZenithAuthComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ZenithAuthComponentBuilder zenithAuthModule(ZenithAuthModule zenithAuthModule) {
      this.zenithAuthModule = Preconditions.checkNotNull(zenithAuthModule);
      return this;
    }

    public ZenithAuthComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The checks run in order. A missing ActivityModule throws IllegalStateException before the
     * default module is created, and a missing ApplicationComponent throws after it.
     */
    public UserCustomDialogComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The auth module is optional and falls back to a default instance.
      if (zenithAuthModule == null) {
        this.zenithAuthModule = new ZenithAuthModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ZenithAuthComponent(activityModule, zenithAuthModule, applicationComponent);
    }
  }

  /**
   * This is a separate copy of the adapter with the same name in the international stores
   * component. A null from the accessor fails with NullPointerException while the presenter is
   * being built.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provider = applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
}
