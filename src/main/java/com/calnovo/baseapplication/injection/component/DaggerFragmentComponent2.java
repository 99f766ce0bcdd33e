/*
 * Builds the dependency graph for four fragment types and sets a presenter on each fragment passed
 * to an inject method. The Builder collects the modules and an ApplicationComponent, and build()
 * supplies defaults for the optional modules. The constructor then runs initialize, which chains
 * factory providers so that each one receives providers assigned before it. Services owned by the
 * application are read through small adapter classes that ask the ApplicationComponent on every
 * get(). Screen-level bindings are wrapped in DoubleCheck, so an inject call creates its presenter
 * on first get() and reuses it afterwards.
 */
package com.calnovo.baseapplication.injection.component;

import app.review.dialog.ReviewDialogHost;
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.core.domain.CalnovoSdkInteractor;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.injection.factory.AppSignUpTypeFactory;
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2;
import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory5;
import com.calnovo.baseapplication.injection.factory.ContextFactory2;
import com.calnovo.baseapplication.injection.factory.DatabaseHelperProviderFactory;
import com.calnovo.baseapplication.injection.factory.ForgotPasswordContractFactory;
import com.calnovo.baseapplication.injection.factory.ForgotPasswordInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ForgotPasswordPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.GuestUserMigrationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.PaymentInfoInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentInformationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PaymentProfileMatchCountryInteractorFactory4;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule2;
import com.calnovo.baseapplication.injection.factory.PaymentProfileModule4;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.OwnerMigrationModule;
import com.calnovo.baseapplication.injection.factory.SdkDatabaseRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SignInComposedInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SignInFormContractFactory;
import com.calnovo.baseapplication.injection.factory.SignInFormPresenterFactory;
import com.calnovo.baseapplication.injection.factory.SignInPresenterFactory;
import com.calnovo.baseapplication.injection.factory.SignInTypeFactory;
import com.calnovo.baseapplication.injection.factory.SignInUseCaseFactory;
import com.calnovo.baseapplication.injection.factory.SignUpContractFactory;
import com.calnovo.baseapplication.injection.factory.SignUpPresenterFactory;
import com.calnovo.baseapplication.injection.factory.SignUpUseCaseFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.domain.interactor.LauncherShortcutsInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor;
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;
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
import com.calnovo.baseapplication.authentication.forgotpassword.SignUpFragment;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.network.api.AccountApi;
import app.network.api.PaymentApi;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.coroutine.CoroutineDispatchers;
import app.library.store.UserStore;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentCountryInfoInteractor;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import analytics.tracking.AnalyticsTracker;
import app.sharing.origin.OriginRepository;

import javax.inject.Provider;

/**
 * Wires the sign-in, sign-up, forgot-password and sign-in form fragments to their presenters. It
 * draws shared services from an ApplicationComponent and builds screen-level objects from the
 * fragment, authentication, database and payment modules. Every binding wrapped in
 * DoubleCheck.provider is created at most once per instance of this component. So a new component,
 * for example one per fragment, gets fresh presenters and interactors, while bindings read through
 * the ApplicationComponent are whatever that component hands out.
 */
public final class DaggerFragmentComponent2 implements CommerceDialogComponent {
  /**
   * Built from the authentication module alone and cached. It is consumed only by
   * signInFormPresenterProvider, so the SignInView handed to that presenter is the same instance
   * for the whole life of this component.
   */
  private Provider<SignInView> signInFormContractProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<AuthConfiguration>
      authenticationConfigurationInteractorProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  /**
   * The most widely shared input in this component: play-store review, the SDK interactor, common
   * sign-in, both payment-profile bindings, the composed sign-in, the sign-in form presenter,
   * sign-up and guest migration all take it. It is an uncached adapter, so each get() goes back to
   * the ApplicationComponent.
   */
  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<ReviewDialogHost> playStoreReviewInteractorProvider;

  private Provider<ComponentApplication> appProvider;

  private Provider<ShortcutsRepository> launcherShortcutsRepositoryProvider;

  private Provider<ShortcutsManager> launcherShortcutsInteractorProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Cached, so the single instance built here is shared by commonSignInInteractorProvider and
   * signUpUseCaseProvider. Both sign-in and sign-up therefore see the same object within one
   * component.
   */
  private Provider<IssueReader> calnovoSdkInteractorProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<Tracker> analyticsTrackerManagerProvider;

  private Provider<CommonSignInInteractor> commonSignInInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() runs the module method again. The cached
   * signInUseCaseProvider is its only consumer, which limits how often the use case itself is
   * built.
   */
  private Provider<String> signInTypeProvider;

  private Provider<SignInInteractor> signInUseCaseProvider;

  private Provider<PaymentApi> commerceApiRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  /**
   * One cached instance feeds both paymentProfileMatchCountryProvider and
   * paymentInformationInteractorProvider, so those two bindings share a single storage interactor.
   */
  private Provider<PaymentInfoStorageInteractor> paymentProfileMatchCountryInteractorProvider;

  private Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  private Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  /**
   * Boxed Integer read from the ApplicationComponent. It feeds both the payment-info interactor
   * and the SDK database helper.
   */
  private Provider<Integer> projectIdProvider;

  private Provider<AddPaymentMethodInteractor> paymentInfoInteractorProvider;

  private Provider<PaymentCountryInfoInteractor> paymentInformationInteractorProvider;

  private Provider<SignInComposedInteractor> signInComposedInteractorProvider;

  private Provider<AuthAnalyticsTracker> trackingInteractorProvider;

  private Provider<SignInFormPresenter> signInFormPresenterProvider;

  private Provider<SignInFormView> signUpContractProvider;

  private Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  /**
   * Unscoped, like signInTypeProvider. Its only consumer is the cached signUpUseCaseProvider.
   */
  private Provider<String> signUpTypeProvider;

  private Provider<SignUpInteractor> signUpUseCaseProvider;

  /**
   * Cached Fragment from FragmentModule. Its only consumer is navigatorProvider, so the navigator
   * is bound to whichever fragment that module supplies.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<AppNavigator> navigatorProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private Provider<ForgotPasswordView> forgotPasswordContractProvider;

  private Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  /**
   * Cached Context from FragmentModule. It is used only to build the SDK database helper, together
   * with projectIdProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<DatabaseHelper> sdkDatabaseHelperProvider;

  private Provider<DatabaseRepository> sdkDatabaseRepositoryProvider;

  private Provider<ContentOwnerMigrationRepository> ownerMigrationRepositoryProvider;

  private Provider<GuestUserMigrationInteractor> guestUserMigrationInteractorProvider;

  /**
   * Top of the guest-migration chain. Context leads to the database helper, then the database
   * repository, the owner-migration repository and the guest migration interactor, and finally
   * this presenter. Nothing else in this component reads that chain.
   */
  private Provider<AuthenticationFragmentListener> signInPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(). By then both required inputs have been checked
   * and the four optional modules filled in, so initialize never reads a null module from the
   * builder.
   */
  private DaggerFragmentComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Every component starts from a fresh Builder. No module or ApplicationComponent is shared
   * between builders unless the caller passes the same instance to each.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order here is a hard rule. Each factory call receives the current value of the
   * provider fields passed to it, so a field must be assigned before any line that passes it on.
   * If calnovoSdkInteractorProvider were moved above playStoreReviewInteractorProvider, it would
   * capture null for that argument. No screen object is created in this method; DoubleCheck defers
   * creation until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Has no dependencies, so it can be assigned first. Any later position works as long as it
    // comes before signInFormPresenterProvider.
    this.signInFormContractProvider =
        DoubleCheck.provider(
            SignInFormContractFactory.create(builder.authenticationModule));
    // The application-level providers are plain wrappers without caching. Each get() asks the
    // ApplicationComponent again, so any single-instance behaviour for these depends on that
    // component's own scoping.
    this.authenticationBackendRepositoryProvider =
        new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.authenticationConfigurationInteractorProvider =
        new AuthenticationConfigurationInteractorProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.connectivityRepositoryProvider =
        new ConnectivityRepositoryProvider(builder.applicationComponent);
    // Needs userManagerRepositoryProvider, which is assigned just above, and must itself come
    // before calnovoSdkInteractorProvider, which takes it as an argument.
    this.playStoreReviewInteractorProvider =
        DoubleCheck.provider(
            PlayStoreReviewInteractorFactory2.create(
                builder.fragmentModule, userManagerRepositoryProvider));
    // Assigned before the launcher shortcuts repository and before the sign-in and sign-up type
    // bindings, all three of which take it.
    this.appProvider = new AppProvider(builder.applicationComponent);
    // Built from FragmentModule and the application object. Cached, so
    // launcherShortcutsInteractorProvider wraps one repository per component.
    this.launcherShortcutsRepositoryProvider =
        DoubleCheck.provider(
                LauncherShortcutsRepositoryFactory2.create(builder.fragmentModule, appProvider));
    this.launcherShortcutsInteractorProvider =
        DoubleCheck.provider(
            LauncherShortcutsInteractorFactory2.create(
                builder.fragmentModule, launcherShortcutsRepositoryProvider));
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.sharingConfigurationRepositoryProvider =
        new SharingConfigurationRepositoryProvider(builder.applicationComponent);
    this.recommendationsRepositoryProvider =
        new RecommendationsRepositoryProvider(builder.applicationComponent);
    this.coroutineDispatchersProvider =
        new CoroutineDispatchersProvider(builder.applicationComponent);
    this.resourcesRepositoryProvider =
        new ResourcesRepositoryProvider(builder.applicationComponent);
    // The widest factory in this method, with eleven providers plus FragmentModule. All eleven are
    // assigned above, which is why this call sits after the resources adapter.
    this.calnovoSdkInteractorProvider =
        DoubleCheck.provider(
            CalnovoSdkInteractorFactory2.create(
                builder.fragmentModule,
                calnovoSdkRepositoryProvider,
                entitlementApiRepositoryProvider,
                userManagerRepositoryProvider,
                connectivityRepositoryProvider,
                playStoreReviewInteractorProvider,
                launcherShortcutsInteractorProvider,
                configurationRepositoryProvider,
                sharingConfigurationRepositoryProvider,
                recommendationsRepositoryProvider,
                coroutineDispatchersProvider,
                resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.analyticsTrackerManagerProvider =
        new AnalyticsTrackerManagerProvider(builder.applicationComponent);
    // Combines three application stores, the cached SDK interactor and two analytics adapters. It
    // must precede signInUseCaseProvider, its only consumer here.
    this.commonSignInInteractorProvider =
        DoubleCheck.provider(
            CommonSignInInteractorFactory5.create(
                builder.authenticationModule,
                authenticationDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                calnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                analyticsTrackerManagerProvider));
    this.signInTypeProvider =
        SignInTypeFactory.create(builder.authenticationModule, appProvider);
    // Cached once per component. The same instance reaches both signInComposedInteractorProvider
    // and signInFormPresenterProvider, so the form presenter and the composed interactor share one
    // sign-in use case.
    this.signInUseCaseProvider =
        DoubleCheck.provider(
            SignInUseCaseFactory.create(
                builder.authenticationModule,
                authenticationBackendRepositoryProvider,
                authenticationConfigurationInteractorProvider,
                commonSignInInteractorProvider,
                signInTypeProvider));
    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    // Depends only on the second payment-profile module and user preferences, so it can be built
    // before the country-matching binding that consumes it.
    this.paymentProfileMatchCountryInteractorProvider =
        DoubleCheck.provider(
            PaymentProfileMatchCountryInteractorFactory2.create(
                builder.paymentInfoStorageFragmentModule, userManagerRepositoryProvider));
    this.paymentProfileMatchCountryProvider =
        DoubleCheck.provider(
            PaymentProfileMatchCountryInteractorFactory4.create(
                builder.paymentMatchCountryInteractorFragmentModule,
                newsstandsBackendRepositoryProvider,
                paymentProfileMatchCountryInteractorProvider,
                userManagerRepositoryProvider));
    this.countriesRepositoryProvider =
        new CountriesRepositoryProvider(builder.applicationComponent);
    this.paymentMethodsInteractorProvider =
        new PaymentMethodsInteractorProvider(builder.applicationComponent);
    // Unlike the other adapters, this one is not passed through checkNotNull; see
    // ProjectIdProvider below.
    this.projectIdProvider = new ProjectIdProvider(builder.applicationComponent);
    // Takes eight providers from the authentication module's factory, including
    // paymentProfileMatchCountryProvider. Its cached result is then shared with
    // paymentInformationInteractorProvider below.
    this.paymentInfoInteractorProvider =
        DoubleCheck.provider(
            PaymentInfoInteractorFactory.create(
                builder.authenticationModule,
                commerceApiRepositoryProvider,
                authenticationDatabaseRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                paymentProfileMatchCountryProvider,
                configurationRepositoryProvider,
                countriesRepositoryProvider,
                paymentMethodsInteractorProvider,
                projectIdProvider));
    // Receives the same cached storage interactor that paymentProfileMatchCountryProvider already
    // holds, so both payment paths read and write through one instance.
    this.paymentInformationInteractorProvider =
        DoubleCheck.provider(
            PaymentInformationInteractorFactory.create(
                builder.authenticationModule,
                paymentInfoInteractorProvider,
                paymentProfileMatchCountryInteractorProvider));
    // Gathers the sign-in use case and the payment bindings. Everything reached through here is
    // created at the first injection of a SignInFormFragment, because the form presenter is its
    // only consumer.
    this.signInComposedInteractorProvider =
        DoubleCheck.provider(
            SignInComposedInteractorFactory.create(
                builder.authenticationModule,
                signInUseCaseProvider,
                paymentInformationInteractorProvider,
                paymentProfileMatchCountryProvider,
                configurationRepositoryProvider,
                userManagerRepositoryProvider));
    this.trackingInteractorProvider =
        new TrackingInteractorProvider(builder.applicationComponent);
    // The presenter built here is what injectSignInFormFragment sets. It is cached, so a second
    // SignInFormFragment injected by the same component receives the very same presenter object.
    this.signInFormPresenterProvider =
        DoubleCheck.provider(
            SignInFormPresenterFactory.create(
                builder.authenticationModule,
                signInFormContractProvider,
                signInComposedInteractorProvider,
                authenticationConfigurationInteractorProvider,
                userManagerRepositoryProvider,
                trackingInteractorProvider,
                signInUseCaseProvider,
                coroutineDispatchersProvider));
    this.signUpContractProvider =
        DoubleCheck.provider(SignUpContractFactory.create(builder.authenticationModule));
    this.projectConfigurationRepositoryProvider =
        new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    // Mirrors signInTypeProvider, using the sign-up variant of the type factory on the same
    // application provider.
    this.signUpTypeProvider =
        AppSignUpTypeFactory.create(builder.authenticationModule, appProvider);
    // Depends on eleven providers and the module. These include the shared SDK interactor, which
    // ties sign-up to the same instance used by common sign-in.
    this.signUpUseCaseProvider =
        DoubleCheck.provider(
            SignUpUseCaseFactory.create(
                builder.authenticationModule,
                newsstandsBackendRepositoryProvider,
                authenticationDatabaseRepositoryProvider,
                authenticationConfigurationInteractorProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                projectConfigurationRepositoryProvider,
                calnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                analyticsTrackerManagerProvider,
                signUpTypeProvider));
    this.fragmentProvider =
        DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // Built from the cached fragment provider, so the navigator given to the sign-up presenter
    // wraps the FragmentModule's fragment. This binding is used only by signUpPresenterProvider.
    this.navigatorProvider =
        DoubleCheck.provider(
            NavigatorFactory2.create(builder.fragmentModule, fragmentProvider));
    // Pulls the sign-up contract, use case, tracking, configuration, resources, navigator and
    // dispatchers. All of them are assigned above, as the ordering rule in initialize requires.
    this.signUpPresenterProvider =
        DoubleCheck.provider(
            SignUpPresenterFactory.create(
                builder.authenticationModule,
                signUpContractProvider,
                signUpUseCaseProvider,
                trackingInteractorProvider,
                authenticationConfigurationInteractorProvider,
                resourcesRepositoryProvider,
                navigatorProvider,
                coroutineDispatchersProvider));
    this.forgotPasswordContractProvider =
        DoubleCheck.provider(ForgotPasswordContractFactory.create(builder.authenticationModule));
    // Needs only the account API adapter and the analytics event adapter, both created earlier in
    // this method.
    this.forgotPasswordInteractorProvider =
        DoubleCheck.provider(
            ForgotPasswordInteractorFactory.create(
                builder.authenticationModule,
                authenticationBackendRepositoryProvider,
                calnovoAnalyticsRepositoryProvider));
    // The forgot-password presenter's three inputs are the contract, interactor and dispatchers.
    // The contract and interactor are cached, so repeated injections by one component share them.
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordPresenterFactory.create(
                builder.authenticationModule,
                forgotPasswordContractProvider,
                forgotPasswordInteractorProvider,
                coroutineDispatchersProvider));
    this.contextProvider =
        DoubleCheck.provider(ContextFactory2.create(builder.fragmentModule));
    // Requires projectIdProvider and contextProvider. projectIdProvider was assigned in the
    // payment section above and contextProvider on the previous statement, so this line cannot
    // move above either of them.
    this.sdkDatabaseHelperProvider =
        DoubleCheck.provider(
            DatabaseHelperProviderFactory.create(
                builder.guestUserMigrationModule, projectIdProvider, contextProvider));
    this.sdkDatabaseRepositoryProvider =
        DoubleCheck.provider(
            SdkDatabaseRepositoryFactory.create(
                builder.guestUserMigrationModule, sdkDatabaseHelperProvider));
    // Wraps the SDK database repository from the line above, keeping the chain from context to
    // owner migration strictly in order.
    this.ownerMigrationRepositoryProvider =
        DoubleCheck.provider(
            OwnerMigrationRepositoryFactory.create(
                builder.guestUserMigrationModule, sdkDatabaseRepositoryProvider));
    // Mixes four application-level adapters with the owner-migration repository. It is cached, so
    // one migration interactor backs every SignInFragment injected by this component.
    this.guestUserMigrationInteractorProvider =
        DoubleCheck.provider(
            GuestUserMigrationInteractorFactory.create(
                builder.guestUserMigrationModule,
                userManagerRepositoryProvider,
                configurationRepositoryProvider,
                authenticationBackendRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                ownerMigrationRepositoryProvider));
    // The last assignment, because it depends on guestUserMigrationInteractorProvider, which
    // closes the database chain. Moving it earlier would capture a null provider.
    this.signInPresenterProvider =
        DoubleCheck.provider(
            SignInPresenterFactory.create(
                builder.authenticationModule,
                authenticationConfigurationInteractorProvider,
                guestUserMigrationInteractorProvider,
                coroutineDispatchersProvider));
  }

  /**
   * Sets the cached forgot-password presenter on the fragment through its members injector and
   * returns the same fragment object. The first call is what actually triggers creation of that
   * presenter and its inputs.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(
      ForgotPasswordFragment instance) {
    ForgotPasswordMembersInjector.injectForgotPasswordPresenterImpl(
        instance, forgotPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Calling get() here builds, on first use, the form presenter and everything behind it,
   * including the composed sign-in and payment interactors. Later calls return the cached
   * presenter.
   */
  private SignInFormFragment injectSignInFormFragment(SignInFormFragment instance) {
    NotificationMembersInjector.injectInjectedPresenter(
        instance, signInFormPresenterProvider.get());
    return instance;
  }

  /**
   * The first injection creates the guest-migration chain, including the SDK database helper.
   * Injecting a second SignInFragment reuses all of those objects.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    SessionMembersInjector.injectInjectedPresenter(instance, signInPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the cached sign-up presenter. Although the method name says SignUpForm, it takes the
   * SignUpFragment type that the public inject overload receives.
   */
  private SignUpFragment injectSignUpFormFragment(SignUpFragment instance) {
    AccountMembersInjector.injectInjectedPresenter(instance, signUpPresenterProvider.get());
    return instance;
  }

  /**
   * Public entry point declared by CommerceDialogComponent. It discards the returned instance,
   * because injection mutates the fragment passed in.
   */
  @Override
  public void inject(SignInFormFragment signInFormFragment) {
    injectSignInFormFragment(signInFormFragment);
  }

  /**
   * Routes to injectSignUpFormFragment. Overload resolution by parameter type decides which
   * presenter a fragment receives.
   */
  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFormFragment(signUpFragment);
  }

  /**
   * Delegates to the forgot-password injection, which sets that fragment's presenter in place.
   */
  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  /**
   * Delegates to the SignInFragment injection. That path is the only one that builds the
   * guest-migration and database objects.
   */
  @Override
  public void inject(SignInFragment signInFragment) {
    injectSignInFragment(signInFragment);
  }

  /**
   * Collects the inputs for one component. Only fragmentModule and applicationComponent must be
   * supplied; the four other modules fall back to default instances in build().
   */
  public static final class Builder {
    /**
     * Required. It supplies the fragment, context, navigator, launcher shortcuts, play-store
     * review and SDK interactor bindings.
     */
    private FragmentModule fragmentModule;

    private AuthenticationModule2 authenticationModule;

    private OwnerMigrationModule guestUserMigrationModule;

    private PaymentProfileModule4 paymentMatchCountryInteractorFragmentModule;

    private PaymentProfileModule2 paymentInfoStorageFragmentModule;

    /**
     * Required. It is the single source for every adapter class below, so all application-level
     * services come from the one instance set here.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders are obtained only through DaggerFragmentComponent2.builder().
     */
    private Builder() {
    }

    /**
     * Checks, defaults and constructs, in that order. A missing fragmentModule or
     * applicationComponent makes checkBuilderRequirement throw IllegalStateException before any
     * component exists. Calling build() twice returns two components that share these same module
     * instances, because the fields are not cleared.
     */
    public CommerceDialogComponent build() {
      // Checked before the optional defaults are filled in, so a missing FragmentModule fails at
      // once without creating any default modules.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // Default-constructed only when no module was set. A module passed through the setter below
      // always takes precedence.
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule2();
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
      // Second required input. It is checked after the defaults, so a missing ApplicationComponent
      // leaves the builder already holding default modules.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Hands this builder to the private constructor, which reads the module fields straight from
      // it during initialize.
      return new DaggerFragmentComponent2(this);
    }

    /**
     * Null is rejected at once with NullPointerException via checkNotNull. Calling the setter
     * again simply replaces the earlier module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Overrides the default AuthenticationModule2 that build() would otherwise create. Most screen
     * bindings in initialize come from this module.
     */
    public Builder authenticationModule(AuthenticationModule2 authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    /**
     * Supplies the module behind the database helper, SDK repository, owner-migration and
     * guest-migration bindings.
     */
    public Builder guestUserMigrationModule(OwnerMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    /**
     * This module feeds only paymentProfileMatchCountryProvider.
     */
    public Builder paymentMatchCountryInteractorFragmentModule(
        PaymentProfileModule4 paymentMatchCountryInteractorFragmentModule) {
      this.paymentMatchCountryInteractorFragmentModule = Preconditions.checkNotNull(paymentMatchCountryInteractorFragmentModule);
      return this;
    }

    /**
     * This module feeds only the payment storage interactor, which is then shared by two payment
     * bindings.
     */
    public Builder paymentInfoStorageFragmentModule(
        PaymentProfileModule2 paymentInfoStorageFragmentModule) {
      this.paymentInfoStorageFragmentModule = Preconditions.checkNotNull(paymentInfoStorageFragmentModule);
      return this;
    }

    /**
     * Like the module setters, it rejects null immediately rather than waiting for build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to a Provider. The sibling classes below follow the
   * same pattern for their own accessors.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      // Each get() asks the ApplicationComponent again and returns its result unchanged. If that
      // result is null, checkNotNull throws NullPointerException with the message shown instead of
      // passing null into a factory.
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Shared by the launcher shortcuts repository and both sign-in and sign-up type bindings. It
   * returns whatever ComponentApplication the ApplicationComponent exposes.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Dispatchers reach the SDK interactor and all four presenters. Each of those consumers triggers
   * a separate call to the ApplicationComponent here.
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
   * Supplies the project id to the payment-info interactor and the database helper.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Returned as is, with no checkNotNull wrapper. The result is whatever getProjectId() gives,
      // boxed to Integer if that method returns an int.
      return applicationComponent.getProjectId();
    }
  }

  /**
   * Used by the sign-in form and sign-up presenters. Like its siblings, it is not cached in this
   * component.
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
   * Read only by signUpUseCaseProvider. It follows the same re-query-and-null-check pattern as the
   * other adapters.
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
}
