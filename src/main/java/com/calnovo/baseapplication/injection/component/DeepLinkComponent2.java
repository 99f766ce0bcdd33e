/*
 * Builds the object graph for the deep-link screen. A builder collects an ActivityModule, a
 * DeepLinkModule and an ApplicationComponent, and build() rejects any that is missing.
 * initialize() chains providers: activity to navigator; user preferences and error reporter to
 * router; then navigator, router, resources and dispatchers to the presenter. Nothing is created
 * at build time, because inject() asks the presenter provider for an instance and the chain
 * resolves on demand. DoubleCheck-wrapped providers keep their first instance for the component's
 * lifetime. The nested adapters query the application component on every get() and turn a null
 * result into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.component;

import android.app.Activity;

import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.deeplink.DeepLinkActivityMembersInjector;
import com.calnovo.baseapplication.deeplink.DeepLinkPresenter;
import com.calnovo.baseapplication.deeplink.DeepLinkRouter;
import com.calnovo.baseapplication.injection.factory.ActivityFactory;
import com.calnovo.baseapplication.injection.factory.ActivityModule;
import com.calnovo.baseapplication.injection.factory.BranchLinkPresenterFactory;
import com.calnovo.baseapplication.injection.factory.DeepLinkInteractorFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory;
import com.calnovo.baseapplication.injection.factory.DeepLinkModule;
import com.calnovo.baseapplication.logging.ErrorReporter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkComponent2 implements DeepLinkComponent {

  /**
   * Because this provider is wrapped in DoubleCheck, every DeepLinkActivity injected by one
   * component receives the same presenter instance.
   */
  private Provider<DeepLinkPresenter> branchLinkPresenterProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Holds a DeepLinkRouter built by DeepLinkInteractorFactory from the deep-link module, user
   * preferences and error reporter.
   */
  private Provider<DeepLinkRouter> deepLinkInteractorProvider;

  private Provider<ErrorReporter> errorLogRepositoryProvider;

  private Provider<Activity> activityProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Private, so the only way to get an instance is builder().build(), which has already
   * null-checked all three arguments.
   */
  private DeepLinkComponent2(
      ActivityModule activityModule,
      DeepLinkModule deepLinkModule,
      ApplicationComponent applicationComponent) {

    initialize(activityModule, deepLinkModule, applicationComponent);
  }

  public static DeepLinkComponentBuilder builder() {
    return new DeepLinkComponentBuilder();
  }

  private void initialize(
      final ActivityModule activityModule,
      final DeepLinkModule deepLinkModule,
      final ApplicationComponent applicationComponent) {
    // Each provider must be assigned before a later factory receives it, because Java passes the
    // field's current value. If navigatorProvider were created above this line, NavigatorFactory
    // would capture null.
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(activityModule));
    this.navigatorProvider =
        DoubleCheck.provider(
            NavigatorFactory.create(
                activityModule, activityProvider));
    // These adapters are not wrapped in DoubleCheck, so each get() goes back to the application
    // component rather than caching locally.
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(applicationComponent);
    this.errorLogRepositoryProvider =
        new ErrorLogRepositoryProvider(applicationComponent);
    this.deepLinkInteractorProvider =
        DoubleCheck.provider(
            DeepLinkInteractorFactory.create(
                deepLinkModule,
                userManagerRepositoryProvider,
                errorLogRepositoryProvider));
    this.resourcesRepositoryProvider =
        new ResourcesRepositoryProvider(applicationComponent);
    this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    // The presenter is created last because it depends on four providers assigned above. Its
    // cached instance pins the navigator and router it first received.
    this.branchLinkPresenterProvider =
        DoubleCheck.provider(
            BranchLinkPresenterFactory.create(
                deepLinkModule,
                navigatorProvider,
                deepLinkInteractorProvider,
                resourcesRepositoryProvider,
                coroutineDispatchersProvider));
  }

  /**
   * The first call resolves the whole chain: presenter, then navigator and activity, then router
   * with preferences and reporter, then resources and dispatchers. Later calls reuse the cached
   * presenter.
   */
  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
    DeepLinkActivityMembersInjector.injectPresenter(instance, branchLinkPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
    injectDeepLinkActivity(deepLinkActivity);
  }

  /**
   * Adapts one application-component accessor to a Provider. A null return fails fast here instead
   * of reaching a factory. The three adapters below follow the same pattern.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      CoroutineDispatchers provided = applicationComponent.provideCoroutineDispatchers();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      ResourceProvider provided = applicationComponent.resourcesRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ErrorLogRepositoryProvider implements Provider<ErrorReporter> {
    private final ApplicationComponent applicationComponent;

    ErrorLogRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorReporter get() {
      ErrorReporter provided = applicationComponent.provideErrorLogRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent.userManagerRepository();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Each setter stores its argument only after Preconditions.checkNotNull, so a null is rejected
   * at the setter. A setter that was never called is caught in build().
   */
  public static final class DeepLinkComponentBuilder {
    private ActivityModule activityModule;

    private DeepLinkModule deepLinkModule;

    private ApplicationComponent applicationComponent;

    private DeepLinkComponentBuilder() {}

    public DeepLinkComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public DeepLinkComponentBuilder deepLinkModule(DeepLinkModule deepLinkModule) {
      this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
      return this;
    }

    public DeepLinkComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The checks run in field order, so only the first missing piece is reported. For example,
     * setting just applicationComponent throws IllegalStateException whose message is
     * ActivityModule's canonical name plus " must be set".
     */
    public DeepLinkComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (deepLinkModule == null) {
        throw new IllegalStateException(DeepLinkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DeepLinkComponent2(activityModule, deepLinkModule, applicationComponent);
    }
  }
}
