/*
 * Builds and holds the dependency graph for the sign-in, sign-in form, sign-up and forgot-password
 * fragments, then hands each fragment its presenter. The Builder collects five modules and an
 * ApplicationComponent. The private constructor runs initialize once, which creates every Provider
 * field in dependency order. Values owned by the application come through small adapter classes
 * that ask the ApplicationComponent again on each get(). Most values built from this component's
 * own modules are wrapped in DoubleCheck, so each is created on first use and then shared for the
 * life of this component instance. The inject methods run after construction and only read those
 * fields, so the first injection builds a presenter's whole chain of dependencies.
 */
package com.calnovo.baseapplication.injection.component;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.gigya.android.sdk.Gigya;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.injection.factory.AuthenticationModule3;
import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory6;
import com.calnovo.baseapplication.injection.factory.ContextFactory2;
import com.calnovo.baseapplication.injection.factory.DatabaseHelperProviderFactory;
import com.calnovo.baseapplication.injection.factory.ForgotPasswordContractAltFactory;
import com.calnovo.baseapplication.injection.factory.ForgotPasswordPresenterAlternateFactory;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.GigyaAuthenticationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.GigyaAuthenticationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.GigyaForgotPasswordInteractorFactory;
import com.calnovo.baseapplication.injection.factory.GigyaInteractorFactory;
import com.calnovo.baseapplication.injection.factory.GuestUserMigrationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.ModuleSignUpTypeFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.PaymentInfoInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PaymentInformationInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule2;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule4;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationModule;
import com.calnovo.baseapplication.injection.factory.SdkDatabaseRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SignInComposedInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.SignInFormContractFactory2;
import com.calnovo.baseapplication.injection.factory.SignInFormPresenterFactory2;
import com.calnovo.baseapplication.injection.factory.SignInPresenterFactory2;
import com.calnovo.baseapplication.injection.factory.SignInTypeFactory2;
import com.calnovo.baseapplication.injection.factory.SignInUseCaseFactory2;
import com.calnovo.baseapplication.injection.factory.SignUpContractFactory2;
import com.calnovo.baseapplication.injection.factory.SignUpPresenterFactory2;
import com.calnovo.baseapplication.injection.factory.SignUpUseCaseFactory2;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
import com.calnovo.baseapplication.authentication.gigya.SignupInteractor;
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor;
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;
import com.calnovo.baseapplication.authentication.forgotpassword.AccountMembersInjector;
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFragmentListener;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordFragment;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordMembersInjector;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordPresenter;
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView;
import com.calnovo.baseapplication.authentication.forgotpassword.NotificationMembersInjector;
import com.calnovo.baseapplication.authentication.forgotpassword.SessionMembersInjector;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormFragment;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFragment;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView;
import com.calnovo.baseapplication.authentication.forgotpassword.SignUpFragment;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.services.model.response.GigyaAccountDto;
import analytics.tracking.AnalyticsTracker;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.network.api.AccessApi;
import app.network.api.AccountApi;
import app.network.api.GigyaApi;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import app.network.api.SignUpApi;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentCountryInfoInteractor;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that wires the sign in, sign up and forgot password fragments.
 */
public final class FragmentComponentImpl implements CommerceCustomComponent {
  /**
   * Adapter over applicationComponent.app(); consumed by the launcher shortcuts repository and by
   * both the sign-in type and sign-up type providers.
   */
  private Provider<ComponentApplication> appProvider;

  /**
   * Memoized view contract from the authentication module; its only consumer is the sign-in form
   * presenter.
   */
  private Provider<SignInView> provideSignInFormContractProvider;

  /**
   * Application-level authentication configuration, read by the sign-in use case, the sign-up use
   * case and the sign-in, sign-in form and sign-up presenters.
   */
  private Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private Provider<SignUpApi> gigyaZenithAuthenticationApiRepositoryProvider;

  private Provider<Gigya<GigyaAccountDto>> provideGigyaInteractorProvider;

  private Provider<GigyaApi> provideGigyaAuthenticationRepositoryProvider;

  private Provider<SignupInteractor> provideGigyaAuthenticationInteractorProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> providePlayStoreReviewInteractorProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<IssueReader> provideCalnovoSdkInteractorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<Tracker> provideAnalyticsTrackerManagerProvider;

  private Provider<CommonSignInInteractor> provideCommonSignInInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() runs the factory again and derives the String
   * afresh from the module and the application.
   */
  private Provider<String> provideSignInTypeProvider;

  private Provider<SignInInteractor> provideSignInUseCaseProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  /**
   * Despite its name, this field holds the PaymentInfoStorageInteractor. It feeds the interactor
   * in the next field and the payment information interactor.
   */
  private Provider<PaymentInfoStorageInteractor> providePaymentProfileMatchCountryInteractorProvider;

  /**
   * Holds the PaymentProfileMatchCountryInteractor, which is built on top of the storage
   * interactor in the field above.
   */
  private Provider<PaymentProfileMatchCountryInteractor> providePaymentProfileMatchCountryInteractorProvider2;

  private Provider<ConfigurationFlags> providesPaymentMethodsInteractorProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  /**
   * Not memoized; shared by the payment info interactor and the SDK database helper.
   */
  private Provider<Integer> getProjectIdProvider;

  private Provider<AddPaymentMethodInteractor> providePaymentInfoInteractorProvider;

  private Provider<PaymentCountryInfoInteractor> providePaymentInformationInteractorProvider;

  private Provider<SignInComposedInteractor> provideSignInComposedInteractorProvider;

  private Provider<AuthAnalyticsTracker> trackingInteractorProvider;

  private Provider<SignInFormPresenter> provideSignInFormPresenterProvider;

  private Provider<SignInFormView> provideSignUpContractProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  /**
   * Like the sign-in type, this String provider is not memoized and is re-derived on each get().
   */
  private Provider<String> providesSignUpTypeProvider;

  private Provider<SignUpInteractor> provideSignUpUseCaseProvider;

  private Provider<AppNavigator> provideNavigatorProvider;

  /**
   * Fragment taken from FragmentModule. Its only consumer is the navigator.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<SignUpPresenter> provideSignUpPresenterProvider;

  private Provider<ForgotPasswordView> provideForgotPasswordContractProvider;

  private Provider<ForgotPasswordInteractor> provideForgotPasswordInteractorProvider;

  private Provider<ForgotPasswordPresenter> provideForgotPasswordPresenterProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  /**
   * Context from FragmentModule, used only to build the SDK database helper for guest migration.
   */
  private Provider<Context> provideContextProvider;

  private Provider<DatabaseHelper> provideSdkDatabaseHelperProvider;

  private Provider<DatabaseRepository> providesSDKDatabaseRepositoryProvider;

  private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepositoryProvider;

  private Provider<GuestUserMigrationInteractor> provideGuestUserMigrationInteractorProvider;

  /**
   * Despite the field name, holds the AuthenticationFragmentListener that is injected into
   * SignInFragment.
   */
  private Provider<AuthenticationFragmentListener> provideSignInPresenterProvider;

  /**
   * Assigns every Provider field. A factory's create call receives the Provider objects
   * themselves, so each field must be assigned before any later line passes it on. If a consumer
   * were created first, it would capture a null field and fail on its first get().
   * Application-level values use the plain adapter classes below. Values built from modules are
   * mostly wrapped in DoubleCheck, which creates the instance on the first get() and returns that
   * same instance afterwards.
   */
  private void initialize(final FragmentModule fragmentModule,
      final AuthenticationModule3 gigyaAuthenticationModule,
      final OwnerMigrationModule guestUserMigrationModule,
      final PaymentProfileModule4 paymentMatchCountryInteractorFragmentModule,
      final PaymentProfileModule2 paymentInfoStorageFragmentModule,
      final ApplicationComponent applicationComponent) {
    // Memoized, so the sign-in form presenter created later always receives one shared view
    // contract per component.
    this.provideSignInFormContractProvider = DoubleCheck.provider(SignInFormContractFactory2.create(gigyaAuthenticationModule));
    // Adapter with no caching: each get() calls the ApplicationComponent again, so instance
    // identity depends on how that component provides it.
    this.authenticationConfigurationInteractorProvider = new AuthenticationConfigurationInteractorProvider(applicationComponent);
    // Must precede the next line, which passes this provider to the Gigya authentication
    // repository factory.
    this.provideGigyaInteractorProvider = DoubleCheck.provider(GigyaInteractorFactory.create(gigyaAuthenticationModule));
    this.provideGigyaAuthenticationRepositoryProvider = DoubleCheck.provider(GigyaAuthenticationRepositoryFactory.create(gigyaAuthenticationModule, provideGigyaInteractorProvider));
    this.gigyaZenithAuthenticationApiRepositoryProvider = new GigyaZenithAuthenticationApiRepositoryProvider(applicationComponent);
    // Unlike the repository above, this interactor is built from the application's SignUpApi and
    // not from the Gigya instance.
    this.provideGigyaAuthenticationInteractorProvider = DoubleCheck.provider(GigyaAuthenticationInteractorFactory.create(gigyaAuthenticationModule, gigyaZenithAuthenticationApiRepositoryProvider));
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponent);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponent);
    // The review interactor uses the user preferences adapter assigned a few lines above.
    this.providePlayStoreReviewInteractorProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModule, userManagerRepositoryProvider));
    // Assigned here, just before its first consumer on the next line. It is also reused later for
    // the sign-in and sign-up type providers.
    this.appProvider = new AppProvider(applicationComponent);
    this.provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModule, appProvider));
    // The shortcuts interactor wraps the memoized shortcuts repository, so both are created once
    // per component.
    this.provideLauncherShortcutsInteractorProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModule, provideLauncherShortcutsRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponent);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponent);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponent);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponent);
    // Combines eleven providers with FragmentModule. Because it is memoized, the same instance
    // reaches the common sign-in interactor and the sign-up use case below.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModule, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractorProvider, provideLauncherShortcutsInteractorProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.provideAnalyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponent);
    // Takes the SDK interactor from the line above together with user, library and analytics
    // sources. Memoized, so only the sign-in use case receives it, and it receives a single
    // instance.
    this.provideCommonSignInInteractorProvider = DoubleCheck.provider(CommonSignInInteractorFactory6.create(gigyaAuthenticationModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, provideAnalyticsTrackerManagerProvider));
    this.provideSignInTypeProvider = SignInTypeFactory2.create(gigyaAuthenticationModule, appProvider);
    // Central sign-in step. It joins the authentication configuration, the Gigya repository and
    // interactor, the common sign-in interactor and the sign-in type. It is memoized, so the
    // composed interactor and the sign-in form presenter both receive this single instance.
    this.provideSignInUseCaseProvider = DoubleCheck.provider(SignInUseCaseFactory2.create(gigyaAuthenticationModule, authenticationConfigurationInteractorProvider, provideGigyaAuthenticationRepositoryProvider, provideGigyaAuthenticationInteractorProvider, provideCommonSignInInteractorProvider, provideSignInTypeProvider));
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(applicationComponent);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.providePaymentProfileMatchCountryInteractorProvider = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory2.create(paymentInfoStorageFragmentModule, userManagerRepositoryProvider));
    this.providePaymentProfileMatchCountryInteractorProvider2 = DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory4.create(paymentMatchCountryInteractorFragmentModule, newsstandsBackendRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider, userManagerRepositoryProvider));
    this.providesPaymentMethodsInteractorProvider = new PaymentMethodsInteractorProvider(applicationComponent);
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(applicationComponent);
    // Project id adapter assigned before both of its consumers: the payment info interactor and
    // the SDK database helper.
    this.getProjectIdProvider = new ProjectIdProvider(applicationComponent);
    // The payment info interactor draws on nine providers, among them the match-country
    // interactor, the payment API, the user store and the country and locale sources.
    this.providePaymentInfoInteractorProvider = DoubleCheck.provider(PaymentInfoInteractorFactory2.create(gigyaAuthenticationModule, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, providePaymentProfileMatchCountryInteractorProvider2, configurationRepositoryProvider, providesPaymentMethodsInteractorProvider, countriesRepositoryProvider, getProjectIdProvider));
    // Wraps the payment info interactor and the storage interactor.
    this.providePaymentInformationInteractorProvider = DoubleCheck.provider(PaymentInformationInteractorFactory2.create(gigyaAuthenticationModule, providePaymentInfoInteractorProvider, providePaymentProfileMatchCountryInteractorProvider));
    // The composed sign-in interactor joins sign-in with the payment steps, reading configuration
    // and user preferences.
    this.provideSignInComposedInteractorProvider = DoubleCheck.provider(SignInComposedInteractorFactory2.create(gigyaAuthenticationModule, provideSignInUseCaseProvider, providePaymentInformationInteractorProvider, providePaymentProfileMatchCountryInteractorProvider2, configurationRepositoryProvider, userManagerRepositoryProvider));
    this.trackingInteractorProvider = new TrackingInteractorProvider(applicationComponent);
    // The form presenter receives the sign-in use case twice: directly and inside the composed
    // interactor. DoubleCheck guarantees both are the same instance within this component.
    this.provideSignInFormPresenterProvider = DoubleCheck.provider(SignInFormPresenterFactory2.create(gigyaAuthenticationModule, provideSignInFormContractProvider, provideSignInComposedInteractorProvider, authenticationConfigurationInteractorProvider, userManagerRepositoryProvider, trackingInteractorProvider, provideSignInUseCaseProvider, provideCoroutineDispatchersProvider));
    this.provideSignUpContractProvider = DoubleCheck.provider(SignUpContractFactory2.create(gigyaAuthenticationModule));
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(applicationComponent);
    this.providesSignUpTypeProvider = ModuleSignUpTypeFactory.create(gigyaAuthenticationModule, appProvider);
    // The sign-up use case reuses the memoized Gigya repository, Gigya interactor and SDK
    // interactor. It shares them with the sign-in chain instead of creating copies.
    this.provideSignUpUseCaseProvider = DoubleCheck.provider(SignUpUseCaseFactory2.create(gigyaAuthenticationModule, provideGigyaAuthenticationRepositoryProvider, authenticationDatabaseRepositoryProvider, authenticationConfigurationInteractorProvider, provideGigyaAuthenticationInteractorProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider, provideCalnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, provideAnalyticsTrackerManagerProvider, providesSignUpTypeProvider));
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModule));
    // The navigator is built from the memoized fragment, so it always refers to the fragment taken
    // from this component's FragmentModule.
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModule, fragmentProvider));
    // The sign-up presenter is the only consumer of the navigator and the resources adapter among
    // the presenters.
    this.provideSignUpPresenterProvider = DoubleCheck.provider(SignUpPresenterFactory2.create(gigyaAuthenticationModule, provideSignUpContractProvider, provideSignUpUseCaseProvider, trackingInteractorProvider, authenticationConfigurationInteractorProvider, resourcesRepositoryProvider, provideNavigatorProvider, provideCoroutineDispatchersProvider));
    this.provideForgotPasswordContractProvider = DoubleCheck.provider(ForgotPasswordContractAltFactory.create(gigyaAuthenticationModule));
    // The forgot-password interactor shares the memoized Gigya repository with the sign-in and
    // sign-up use cases.
    this.provideForgotPasswordInteractorProvider = DoubleCheck.provider(GigyaForgotPasswordInteractorFactory.create(gigyaAuthenticationModule, provideGigyaAuthenticationRepositoryProvider, calnovoAnalyticsRepositoryProvider));
    this.provideForgotPasswordPresenterProvider = DoubleCheck.provider(ForgotPasswordPresenterAlternateFactory.create(gigyaAuthenticationModule, provideForgotPasswordContractProvider, provideForgotPasswordInteractorProvider, provideCoroutineDispatchersProvider));
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponent);
    // Start of the guest migration chain: context, then database helper (which also needs the
    // project id), then SDK database repository, then owner migration repository, then migration
    // interactor. Each link must exist before the next.
    this.provideContextProvider = DoubleCheck.provider(ContextFactory2.create(fragmentModule));
    this.provideSdkDatabaseHelperProvider = DoubleCheck.provider(DatabaseHelperProviderFactory.create(guestUserMigrationModule, getProjectIdProvider, provideContextProvider));
    this.providesSDKDatabaseRepositoryProvider = DoubleCheck.provider(SdkDatabaseRepositoryFactory.create(guestUserMigrationModule, provideSdkDatabaseHelperProvider));
    this.providesOwnerMigrationRepositoryProvider = DoubleCheck.provider(OwnerMigrationRepositoryFactory.create(guestUserMigrationModule, providesSDKDatabaseRepositoryProvider));
    // The migration interactor combines user preferences, configuration, the account API,
    // analytics and the owner migration repository.
    this.provideGuestUserMigrationInteractorProvider = DoubleCheck.provider(GuestUserMigrationInteractorFactory.create(guestUserMigrationModule, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationBackendRepositoryProvider, calnovoAnalyticsRepositoryProvider, providesOwnerMigrationRepositoryProvider));
    // The sign-in fragment's dependency. Its first get() creates the whole guest migration chain
    // above.
    this.provideSignInPresenterProvider = DoubleCheck.provider(SignInPresenterFactory2.create(gigyaAuthenticationModule, authenticationConfigurationInteractorProvider, provideGuestUserMigrationInteractorProvider, provideCoroutineDispatchersProvider));
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    // The returned fragment is discarded; injection works by mutating the passed instance.
    injectSignInFragment(signInFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFormFragment) {
    injectSignUpFormFragment(signUpFormFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(SignInFormFragment signInFormFragment) {
    injectSignInFormFragment(signInFormFragment);
  }

  /**
   * Sets the presenter through SessionMembersInjector. Because the provider is memoized, injecting
   * a second SignInFragment into the same component gives it the same presenter object.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    // The first call here triggers creation of the context, database helper and migration objects.
    // Later calls reuse them.
    SessionMembersInjector.injectInjectedPresenter(instance, provideSignInPresenterProvider.get());
    return instance;
  }

  private SignUpFragment injectSignUpFormFragment(SignUpFragment instance) {
    // The first call builds the sign-up use case, the navigator and the shared Gigya objects,
    // unless earlier sign-in work already created them.
    AccountMembersInjector.injectInjectedPresenter(instance, provideSignUpPresenterProvider.get());
    return instance;
  }

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    // The forgot-password presenter shares the Gigya repository instance with any sign-in or
    // sign-up presenter already made by this component.
    ForgotPasswordMembersInjector.injectForgotPasswordPresenterImpl(instance, provideForgotPasswordPresenterProvider.get());
    return instance;
  }

  private SignInFormFragment injectSignInFormFragment(SignInFormFragment instance) {
    // The first call builds the composed sign-in interactor, including the full payment profile
    // chain.
    NotificationMembersInjector.injectInjectedPresenter(instance, provideSignInFormPresenterProvider.get());
    return instance;
  }

  /**
   * The only way to obtain an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached only from Builder.build, which has already replaced missing optional modules with
   * defaults and checked the two required values.
   */
  private FragmentComponentImpl(FragmentModule fragmentModule,
      AuthenticationModule3 gigyaAuthenticationModule,
      OwnerMigrationModule guestUserMigrationModule,
      PaymentProfileModule4 paymentMatchCountryInteractorFragmentModule,
      PaymentProfileModule2 paymentInfoStorageFragmentModule,
      ApplicationComponent applicationComponent) {

    // All wiring happens in this single call. No provider field is reassigned afterwards.
    initialize(fragmentModule, gigyaAuthenticationModule, guestUserMigrationModule, paymentMatchCountryInteractorFragmentModule, paymentInfoStorageFragmentModule, applicationComponent);
  }

  /**
   * Collects the modules and the ApplicationComponent. Each setter returns this builder, so calls
   * can be chained in any order.
   */
  public static final class Builder {
    /**
     * Each field starts null. The two required values must be set. The other four fall back to
     * defaults inside build.
     */
    private FragmentModule fragmentModule;

    private AuthenticationModule3 gigyaAuthenticationModule;

    private OwnerMigrationModule guestUserMigrationModule;

    private PaymentProfileModule4 paymentMatchCountryInteractorFragmentModule;

    private PaymentProfileModule2 paymentInfoStorageFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument makes checkNotNull throw a NullPointerException immediately. A second call
      // replaces the earlier value.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder gigyaAuthenticationModule(
        AuthenticationModule3 gigyaAuthenticationModule) {
      // Optional: if never set, build stores a new default AuthenticationModule3 into this field.
      this.gigyaAuthenticationModule = Preconditions.checkNotNull(gigyaAuthenticationModule);
      return this;
    }

    public Builder guestUserMigrationModule(OwnerMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public Builder paymentMatchCountryInteractorFragmentModule(
        PaymentProfileModule4 paymentMatchCountryInteractorFragmentModule) {
      this.paymentMatchCountryInteractorFragmentModule = Preconditions.checkNotNull(paymentMatchCountryInteractorFragmentModule);
      return this;
    }

    public Builder paymentInfoStorageFragmentModule(
        PaymentProfileModule2 paymentInfoStorageFragmentModule) {
      this.paymentInfoStorageFragmentModule = Preconditions.checkNotNull(paymentInfoStorageFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the required values and fills in defaults, then creates the component. The defaults
     * are stored in the builder's fields. Calling build again on the same builder therefore reuses
     * those module objects, while each component still gets its own memoized providers.
     */
    public CommerceCustomComponent build() {
      // FragmentModule has no default. If it was never set, this check throws instead of building.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // Default only when not set. A module passed to the setter is kept as is.
      if (gigyaAuthenticationModule == null) {
        this.gigyaAuthenticationModule = new AuthenticationModule3();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new OwnerMigrationModule();
      }
      if (paymentMatchCountryInteractorFragmentModule == null) {
        this.paymentMatchCountryInteractorFragmentModule = new PaymentProfileModule4();
      }
      if (paymentInfoStorageFragmentModule == null) {
        this.paymentInfoStorageFragmentModule = new PaymentProfileModule2();
      }
      // The ApplicationComponent is also required and checked here, after the optional defaults
      // are filled.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Every call creates a fresh component with its own memoized instances. For example, two
      // builds give two different sign-in presenters.
      return new FragmentComponentImpl(fragmentModule, gigyaAuthenticationModule, guestUserMigrationModule, paymentMatchCountryInteractorFragmentModule, paymentInfoStorageFragmentModule, applicationComponent);
    }
  }

  /**
   * Adapts a single ApplicationComponent method to Provider. Every adapter class below follows the
   * same shape: no caching, and a new call to the component on each get().
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      // If the application component returns null, checkNotNull throws a NullPointerException
      // carrying this message rather than passing null into a factory.
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the sign-in and sign-up use cases and the sign-in, sign-in form and sign-up presenters.
   */
  private static class AuthenticationConfigurationInteractorProvider implements Provider<AuthConfiguration> {
    private final ApplicationComponent applicationComponent;

    AuthenticationConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthConfiguration get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationConfigurationInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the SDK interactor, the payment info interactor, the composed sign-in interactor and
   * the guest migration interactor.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the SDK interactor.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, supplies an AnalyticsTracker, and only to the SDK interactor.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The dispatchers reach the SDK interactor and the sign-in form, sign-up, forgot-password and
   * sign-in presenters.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the SDK interactor and the sign-up presenter.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This EventTracker is shared by the common sign-in, payment info, sign-up, forgot-password and
   * guest migration objects.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the common sign-in interactor and the sign-up use case.
   */
  private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsTrackerManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.provideAnalyticsTrackerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the PaymentApi for the payment info interactor only.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentApi> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentApi get() {
      return Preconditions.checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the NewsstandApi for the match-country interactor only.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ConfigurationFlags for the payment info interactor only.
   */
  private static class PaymentMethodsInteractorProvider implements Provider<ConfigurationFlags> {
    private final ApplicationComponent applicationComponent;

    PaymentMethodsInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationFlags get() {
      return Preconditions.checkNotNull(applicationComponent.providesPaymentMethodsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the DeviceLocaleProvider for the payment info interactor only.
   */
  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      return Preconditions.checkNotNull(applicationComponent.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the project id to the payment info interactor and the SDK database helper.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Unlike the other adapters, no checkNotNull wraps this call. The value from getProjectId is
      // returned exactly as received.
      return applicationComponent.getProjectId();
    }
  }

  /**
   * Tracking for the sign-in form and sign-up presenters.
   */
  private static class TrackingInteractorProvider implements Provider<AuthAnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    TrackingInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthAnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.trackingInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * KeyValueStore consumed only by the sign-up use case.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<KeyValueStore> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeyValueStore get() {
      return Preconditions.checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AccountApi consumed only by the guest migration interactor.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ReaderService consumed only by the SDK interactor.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * LibraryIssueStore consumed only by the common sign-in interactor.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AccessApi consumed only by the SDK interactor.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared adapter. It feeds the review, SDK, common sign-in, payment storage,
   * match-country, composed sign-in, sign-in form, sign-up and guest migration objects.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * SignUpApi consumed only by the Gigya authentication interactor.
   */
  private static class GigyaZenithAuthenticationApiRepositoryProvider implements Provider<SignUpApi> {
    private final ApplicationComponent applicationComponent;

    GigyaZenithAuthenticationApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SignUpApi get() {
      return Preconditions.checkNotNull(applicationComponent.gigyaZenithAuthenticationApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * UserStore shared by the common sign-in interactor, the payment info interactor and the sign-up
   * use case.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ConnectivityRepository consumed only by the SDK interactor.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
