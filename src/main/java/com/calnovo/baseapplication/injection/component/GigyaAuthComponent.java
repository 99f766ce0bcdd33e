/*
 * Builds the object graph that gives the sign-in label, sign-up label and sign-in button their
 * presenter. A builder collects an ActivityModule, an optional GigyaAuthModule and an
 * ApplicationComponent, and build() hands them to the constructor. The constructor's initialize()
 * wires providers in a chain from the activity to the navigator to the presenter, with the event
 * tracker pulled from the application component. Each inject method writes the presenter into its
 * widget. Because the presenter provider is wrapped in DoubleCheck, all three widgets injected
 * through one component instance receive the same presenter object.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.GigyaAuthModule;
import com.calnovo.baseapplication.injection.factory.GigyaAuthPresenterFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButtonMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInLabelMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignUpLabel;
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignUpLabelMembersInjector;

import javax.inject.Provider;

/**
 * Each instance holds its own cached activity, navigator and presenter, so widgets injected
 * through two different component instances get two different presenters.
 */
public final class GigyaAuthComponent implements UserCustomWidgetComponent {
  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<GigyaAuthPresenter> gigyaAuthPresenterProvider;

  private GigyaAuthComponent(ActivityModule activityModuleParam,
      GigyaAuthModule gigyaAuthModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, gigyaAuthModuleParam, applicationComponentParam);
  }

  public static GigyaAuthComponentBuilder builder() {
    return new GigyaAuthComponentBuilder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final GigyaAuthModule gigyaAuthModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck keeps the first value its delegate returns, so the activity is read from the
    // module once per component and then reused.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    // Must come after the activity provider is assigned, because NavigatorFactory captures the
    // field's current value, and that value would still be null if this ran first.
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam, activityProvider));
    // Not wrapped in DoubleCheck, so every get() asks the application component again and rejects
    // a null result.
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(applicationComponentParam);
    // Assigned last because it captures the navigator and analytics providers built above; the
    // presenter it caches is the one every inject method hands out.
    this.gigyaAuthPresenterProvider = DoubleCheck.provider(GigyaAuthPresenterFactory.create(gigyaAuthModuleParam, navigatorProvider, calnovoAnalyticsRepositoryProvider));
  }

  private GigyaSignInLabel injectGigyaAuthSignInLabel(GigyaSignInLabel instance) {
    // The first get() on any of the three widgets builds the presenter, and later calls return
    // that same object.
    GigyaSignInLabelMembersInjector.injectPresenter(instance, gigyaAuthPresenterProvider.get());
    return instance;
  }

  private GigyaSignUpLabel injectGigyaAuthSignUpLabel(GigyaSignUpLabel instance) {
    GigyaSignUpLabelMembersInjector.injectPresenter(instance, gigyaAuthPresenterProvider.get());
    return instance;
  }

  private GigyaSignInButton injectGigyaSignInButton(GigyaSignInButton instance) {
    GigyaSignInButtonMembersInjector.injectPresenter(instance, gigyaAuthPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(GigyaSignInLabel gigyaSignInLabel) {
    injectGigyaAuthSignInLabel(gigyaSignInLabel);
  }

  @Override
  public void inject(GigyaSignUpLabel gigyaSignUpLabel) {
    injectGigyaAuthSignUpLabel(gigyaSignUpLabel);
  }

  @Override
  public void inject(GigyaSignInButton gigyaSignInButton) {
    injectGigyaSignInButton(gigyaSignInButton);
  }

  /**
   * Setters reject a null argument at once with NullPointerException, while a value that was never
   * set is reported only when build() runs.
   */
  public static final class GigyaAuthComponentBuilder {
    private ActivityModule activityModule;

    private GigyaAuthModule gigyaAuthModule;

    private ApplicationComponent applicationComponent;

    private GigyaAuthComponentBuilder() {
    }

    public GigyaAuthComponentBuilder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public GigyaAuthComponentBuilder gigyaAuthModule(GigyaAuthModule gigyaAuthModule) {
      Preconditions.checkNotNull(gigyaAuthModule);
      this.gigyaAuthModule = gigyaAuthModule;
      return this;
    }

    public GigyaAuthComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Each call makes a new component with new caches, so calling build() twice and injecting a
     * label through each result gives two separate presenters.
     */
    public UserCustomWidgetComponent build() {
      // The activity module and application component are required and raise IllegalStateException
      // naming the class when unset; only gigyaAuthModule falls back to a new default instance.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (gigyaAuthModule == null) {
        this.gigyaAuthModule = new GigyaAuthModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new GigyaAuthComponent(activityModule, gigyaAuthModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's analytics accessor to a Provider, so the presenter factory
   * can take it the same way as the navigator provider.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      // Throws NullPointerException with this message, so a null tracker never reaches the
      // presenter factory.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
