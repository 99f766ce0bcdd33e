/*
 * Builds the object graph that hands a ChangePasswordActivity its presenter. The Builder collects
 * an ActivityModule, a ChangePasswordModule and an ApplicationComponent, and build() will not
 * create the component until all three are set. The constructor wires every provider once through
 * initialize(), and inject() later reads the presenter out of that wiring. The presenter is
 * assembled from the view, the password use case, resources, the navigator and the coroutine
 * dispatchers. Values owned by ApplicationComponent are reached through small nested providers
 * that forward each get() call to it.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.password.ChangePasswordInteractor;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.ChangePasswordModule;
import com.calnovo.baseapplication.injection.factory.ChangePasswordPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ChangePasswordUseCaseFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.ViewFactory3;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivityMembersInjector;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter;
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView;

import app.coroutine.CoroutineDispatchers;
import app.library.store.UserStore;
import app.network.api.AccountApi;
import app.paywall.config.resources.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for ChangePasswordActivity. Providers wrapped in DoubleCheck hand out one instance
 * for the life of this component. The others ask ApplicationComponent again on every get().
 */
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Every provider field below is assigned only inside initialize(), which the constructor runs,
   * so none of them is null once a component exists.
   */
  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<Activity> activityProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<ChangePasswordInteractor> changePasswordUseCaseProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private Provider<ChangePasswordView> viewProvider;

  private Provider<AppNavigator> navigatorProvider;

  private DaggerChangePasswordComponent(
      ActivityModule activityModuleParam, ChangePasswordModule changePasswordModuleParam,
      ApplicationComponent applicationComponentParam) {
    // All wiring happens here, before the object escapes, so inject() can assume every provider
    // field is ready.
    initialize(activityModuleParam, changePasswordModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final ChangePasswordModule changePasswordModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The view comes from ChangePasswordModule through ViewFactory3; being cached, every consumer
    // inside this component receives the same view object.
    this.viewProvider =
        DoubleCheck.provider(ViewFactory3.create(changePasswordModuleParam));
    // Creating a forwarding provider fetches nothing from ApplicationComponent; the lookup happens
    // only when something calls get() on it.
    this.authenticationBackendRepositoryProvider =
        new AuthenticationBackendRepositoryProvider(applicationComponentParam);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(applicationComponentParam);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(applicationComponentParam);
    // The use case takes the module plus three forwarding providers, so all three must be assigned
    // above this line, or the factory would receive null.
    this.changePasswordUseCaseProvider =
        DoubleCheck.provider(
            ChangePasswordUseCaseFactory.create(changePasswordModuleParam,
            authenticationBackendRepositoryProvider, authenticationDatabaseRepositoryProvider,
            calnovoAnalyticsRepositoryProvider));
    this.resourcesRepositoryProvider =
        new ResourcesRepositoryProvider(applicationComponentParam);
    // activityProvider has to be set before navigatorProvider, because NavigatorFactory.create
    // takes the field's current value; swapping the two statements would pass it null.
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.navigatorProvider = DoubleCheck.provider(
        NavigatorFactory.create(activityModuleParam, activityProvider));
    this.coroutineDispatchersProvider =
        new CoroutineDispatchersProvider(applicationComponentParam);
    // Assigned last because it consumes five providers set above; the earlier statements only need
    // each provider placed before its first use as an argument.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(ChangePasswordPresenterFactory
        .create(changePasswordModuleParam, viewProvider, changePasswordUseCaseProvider,
            resourcesRepositoryProvider, navigatorProvider, coroutineDispatchersProvider));
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  /**
   * Reads the cached presenter, so injecting two activities through the same component gives both
   * the same presenter instance, bound to the one view from viewProvider.
   */
  private ChangePasswordActivity injectChangePasswordActivity(
      ChangePasswordActivity instance) {
    ChangePasswordActivityMembersInjector.injectPresenter(
        instance, changePasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and more than once, the last value winning; a null argument
   * throws NullPointerException at the setter rather than at build().
   */
  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The checks run in this order, so the first unset value is the one reported; for example, a
     * builder given only the two modules passes the first two checks and throws
     * IllegalStateException for ApplicationComponent.
     */
    public ChangePasswordComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerChangePasswordComponent(activityModule, changePasswordModule,
          applicationComponent);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Holds no value of its own: each get() calls the ApplicationComponent accessor again and throws
   * NullPointerException with the quoted message if it returns null. Whether the same AccountApi
   * comes back each time depends on ApplicationComponent.
   */
  private static class AuthenticationBackendRepositoryProvider
      implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticationBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for ResourceProvider through resourcesRepository(); used only by the
   * presenter factory.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourcesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for UserStore through authenticationDatabaseRepository(); used only
   * by the use case factory.
   */
  private static class AuthenticationDatabaseRepositoryProvider
      implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for EventTracker through calnovoAnalyticsRepository(); used only by
   * the use case factory.
   */
  private static class CalnovoAnalyticsRepositoryProvider
      implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for CoroutineDispatchers through provideCoroutineDispatchers(); used
   * only by the presenter factory.
   */
  private static class CoroutineDispatchersProvider
      implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(
          applicationComponent.provideCoroutineDispatchers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
