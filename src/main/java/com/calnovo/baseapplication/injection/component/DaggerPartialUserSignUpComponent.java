/*
 * Wires the dependencies of the partial sign-up fragment and injects its presenter. initialize
 * assigns six delegating providers that read from ApplicationComponent on demand, and two
 * DoubleCheck-memoized ones. The first memoized provider is an interactor built from the two
 * backend APIs. The second is a presenter built from that interactor plus user preferences,
 * analytics, auth configuration and coroutine dispatchers. inject() passes the memoized presenter
 * to the fragment through PresenterHostMembersInjector. The Builder requires PartialSignUpModule
 * and ApplicationComponent, and build() returns the result typed as CommerceViewComponent.
 */
package com.calnovo.baseapplication.injection.component;

import dagger.internal.DoubleCheck;

import com.calnovo.baseapplication.authentication.forgotpassword.PartialSignUpFragment;
import com.calnovo.baseapplication.authentication.forgotpassword.PresenterHostMembersInjector;
import com.calnovo.baseapplication.authentication.forgotpassword.AuthPresenter;
import com.calnovo.baseapplication.authentication.gigya.UserVerifier;
import com.calnovo.baseapplication.injection.factory.PartialSignUpInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PartialSignUpModule;
import com.calnovo.baseapplication.injection.factory.PartialSignUpPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import app.network.api.AccountApi;
import app.network.api.NewsstandApi;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the partial sign-up screen. It takes its shared dependencies from
 * ApplicationComponent and builds the interactor and presenter through PartialSignUpModule.
 */
public final class DaggerPartialUserSignUpComponent implements CommerceViewComponent {
  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * Memoized per component instance. The first get() builds the presenter, and every fragment
   * injected by this same component receives that one object.
   */
  private Provider<AuthPresenter> providePartialSignUpPresenterProvider;

  /**
   * Also memoized, so the presenter gets one interactor per component no matter how often this
   * provider is read.
   */
  private Provider<UserVerifier> providePartialSignUpInteractorProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  /**
   * Both partialUserSignUpModule and applicationComponent must be set on the returned Builder, or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PartialSignUpModule partialUserSignUpModule,
      final ApplicationComponent applicationComponent) {
    // The two API providers must exist before the interactor factory below reads these fields.
    // Reversing the order would pass null into that factory.
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponent);
    // Wrapping in DoubleCheck defers the module's factory call until the first get() and caches
    // its result for this component.
    this.providePartialSignUpInteractorProvider = DoubleCheck.provider(PartialSignUpInteractorFactory.create(partialUserSignUpModule, this.newsstandsBackendRepositoryProvider, this.authenticationBackendRepositoryProvider));
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.authenticationConfigurationInteractorProvider = new AuthenticationConfigurationInteractorProvider(applicationComponent);
    // All five non-interactor inputs of the presenter are assigned by this point, since the
    // factory call on the next line receives their current values.
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    // The presenter receives the interactor provider rather than an interactor instance, so
    // neither object is constructed until inject runs.
    this.providePartialSignUpPresenterProvider = DoubleCheck.provider(PartialSignUpPresenterFactory.create(partialUserSignUpModule, providePartialSignUpInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, authenticationConfigurationInteractorProvider, provideCoroutineDispatchersProvider));
  }

  private PartialSignUpFragment injectPartialUserSignUpFragment(
      PartialSignUpFragment instance) {
    // Calling get() here is what first builds the interactor and the presenter. A null from any
    // ApplicationComponent lookup they need surfaces from this call as NullPointerException.
    PresenterHostMembersInjector.injectInjectedPresenter(instance, providePartialSignUpPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PartialSignUpFragment fragment) {
    injectPartialUserSignUpFragment(fragment);
  }

  /**
   * Reachable only from Builder.build(), after both arguments have passed the null and requirement
   * checks.
   */
  private DaggerPartialUserSignUpComponent(PartialSignUpModule partialUserSignUpModule,
      ApplicationComponent applicationComponent) {
    initialize(partialUserSignUpModule, applicationComponent);
  }

  public static final class Builder {
    private PartialSignUpModule partialUserSignUpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null but stores nothing. Whether or not this is called, build() returns the same
     * kind of component.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder partialUserSignUpModule(PartialSignUpModule partialUserSignUpModule) {
      // Throws NullPointerException immediately for a null module, instead of deferring the error
      // to build().
      this.partialUserSignUpModule = Preconditions.checkNotNull(partialUserSignUpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null check as the module setter. The component relies on this reference for
      // all six delegating lookups.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CommerceViewComponent build() {
      // Throws IllegalStateException naming the class when its setter was skipped. The
      // FragmentModule setter plays no part in these checks.
      Preconditions.checkBuilderRequirement(partialUserSignUpModule, PartialSignUpModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPartialUserSignUpComponent(partialUserSignUpModule, applicationComponent);
    }
  }

  /**
   * Each nested provider delegates to ApplicationComponent on every get() and does not hold the
   * result. A null return throws instead of being injected.
   */
  private static class AuthenticationConfigurationInteractorProvider implements Provider<AuthConfiguration> {
    private final ApplicationComponent applicationComponent;

    AuthenticationConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthConfiguration get() {
      // A fresh call on each get(). The nested provider keeps only the ApplicationComponent
      // reference, never the configuration it returns.
      AuthConfiguration provided = applicationComponent.authenticationConfigurationInteractor();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      // The account API is read only by the interactor factory, not by the presenter directly.
      AccountApi provided = applicationComponent.authenticationBackendRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // The presenter gets its dispatchers only through this lookup; this component does not
      // create any of its own.
      CoroutineDispatchers provided = applicationComponent.provideCoroutineDispatchers();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      // Like the account API, this newsstand API feeds only the interactor.
      NewsstandApi provided = applicationComponent.newsstandsBackendRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // User preferences go straight to the presenter factory, bypassing the interactor.
      UserPreferences provided = applicationComponent.userManagerRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      // The analytics tracker is also a direct presenter input, fetched from ApplicationComponent
      // on each get().
      EventTracker provided = applicationComponent.calnovoAnalyticsRepository();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
