/*
 * Wires the authentication screens for dependency injection with Dagger. It builds presenters for
 * the forgot-password, sign-in form, sign-in and sign-up screens, plus the interactors behind
 * them: the Zenith and Auth0 sign-in paths, social login and sign-up. It also builds the
 * payment-country interactors that the composed sign-in step depends on. A screen creates the
 * module with one of the typed constructors, and the matching provide method passes that view
 * contract to its presenter. No provide method carries a scope annotation, so Dagger builds a new
 * instance for each injection point that asks for a type.
 */
package com.calnovo.baseapplication.injection.factory

import androidx.fragment.app.Fragment
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFormView
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFragmentListener
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordPresenter
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView
import com.calnovo.baseapplication.account.presenter.ForgotPasswordPresenterImpl
import com.calnovo.baseapplication.auth0.Auth0AuthenticatorImpl
import com.calnovo.baseapplication.auth0.FacebookSessionManager
import com.calnovo.baseapplication.authentication.gigya.SignupInteractor
import com.calnovo.baseapplication.authentication.gigya.GigyaAuthenticationInteractorImpl
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractorImpl
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.forgotpassword.ZenithForgotPasswordInteractorImpl
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.Auth0Authenticator
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.signin.LoginInteractor
import com.calnovo.baseapplication.signin.LoginSession
import com.calnovo.baseapplication.signin.SignInCoordinator
import com.calnovo.baseapplication.signin.Auth0AuthenticationInteractorImpl
import com.calnovo.baseapplication.signin.SocialLoginInteractorImpl
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractorImpl
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SignUpApi
import app.network.api.UserApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import payments.interactors.AddPaymentMethodInteractor
import payments.interactors.AddPaymentMethodInteractorImpl
import payments.interactors.ConfigurationFlags
import payments.interactors.PaymentCountryInfoInteractor
import payments.interactors.PaymentCountryInfoInteractorImpl
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.PaymentProfileMatchCountryInteractor
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Each constructor takes a different contract type, so the static type of the argument decides
 * which lateinit field is set.
 */
@Module
public open class AuthenticationModule2 : LibraryIssuesModule {

  // Each screen sets only the contract it uses; the others stay uninitialized.
  protected lateinit var forgotPasswordContract: ForgotPasswordView
  protected lateinit var signInFormContract: SignInView
  /**
   * The field names do not match their types: signUpContract holds a SignInFormView and
   * signInContract holds an AuthenticationFormView. Dagger matches each field to its presenter by
   * type, never by name.
   */
  protected lateinit var signUpContract: SignInFormView
  protected lateinit var signInContract: AuthenticationFormView

  /**
   * Leaves all four contracts unset. A graph built from this constructor must not request
   * ForgotPasswordView, SignInView, SignInFormView or AuthenticationFormView.
   */
  constructor()

  /**
   * Sets only forgotPasswordContract, which is what provideForgotPasswordPresenter needs.
   */
  constructor(forgotPasswordContract: ForgotPasswordView) {
    this.forgotPasswordContract = forgotPasswordContract
  }

  /**
   * Sets only signInFormContract, the view that provideSignInFormPresenter consumes.
   */
  constructor(signInFormContract: SignInView) {
    this.signInFormContract = signInFormContract
  }

  /**
   * Sets only signUpContract, the SignInFormView passed to provideSignUpPresenter.
   */
  constructor(signUpContract: SignInFormView) {
    this.signUpContract = signUpContract
  }

  /**
   * Sets only signInContract. No presenter in this module takes an AuthenticationFormView, so it
   * reaches only code that injects that type directly.
   */
  constructor(signInContract: AuthenticationFormView) {
    this.signInContract = signInContract
  }

  /**
   * Dagger calls this only when something in the graph needs a ForgotPasswordView. If the module
   * was built with another constructor, reading the lateinit field throws
   * UninitializedPropertyAccessException.
   */
  @Provides
  internal fun provideForgotPasswordContract(): ForgotPasswordView {
    return forgotPasswordContract
  }

  /**
   * Same rule as the provider above: this works only when the SignInView constructor was used.
   */
  @Provides
  internal fun provideSignInFormContract(): SignInView {
    return signInFormContract
  }

  /**
   * Throws UninitializedPropertyAccessException unless the module was created with a
   * SignInFormView.
   */
  @Provides
  internal fun provideSignUpContract(): SignInFormView {
    return signUpContract
  }

  /**
   * Returns the contract set by the AuthenticationFormView constructor and fails the same way when
   * it is unset.
   */
  @Provides
  internal fun provideSignInContract(): AuthenticationFormView {
    return signInContract
  }

  @Provides
  internal fun provideForgotPasswordInteractor(authenticationService: AccountApi,
                                               calnovoAnalyticsRepository: EventTracker): ForgotPasswordInteractor {
    // Sends forgot-password requests through AccountApi and reports to EventTracker. Its only
    // consumer here is the forgot-password presenter.
    return ZenithForgotPasswordInteractorImpl(authenticationService, calnovoAnalyticsRepository)
  }

  @Provides
  internal fun provideForgotPasswordPresenter(forgotPasswordContract: ForgotPasswordView,
                                              forgotPasswordInteractor: ForgotPasswordInteractor,
                                              coroutineDispatchers: CoroutineDispatchers): ForgotPasswordPresenter {
    return ForgotPasswordPresenterImpl(forgotPasswordContract, forgotPasswordInteractor, coroutineDispatchers)
  }

  /**
   * The signInType string is the "signInType" qualifier supplied by provideSignInType further down
   * this module.
   */
  @Provides
  internal fun provideSignInUseCase(authenticationService: AccountApi,
                                    authenticationConfigurationInteractor: AuthConfiguration,
                                    commonSignInInteractor: CommonSignInInteractor,
                                    @Named("signInType") signInType: String): SignInInteractor {
    return ZenithSignInInteractorImpl(authenticationService, authenticationConfigurationInteractor,
        commonSignInInteractor, signInType)
  }

  @Provides
  internal fun provideSignInFormPresenter(signInFormContract: SignInView,
                                          signInComposedInteractor: SignInComposedInteractor,
                                          authenticationConfigurationInteractor: AuthConfiguration,
                                          userManagerRepository: UserPreferences,
                                          authenticationTrackerInteractor: AuthAnalyticsTracker, signInInteractor: SignInInteractor, coroutineDispatchers: CoroutineDispatchers): SignInFormPresenter {
    // The constructor order differs from the parameter order: the tracker comes before
    // AuthConfiguration. Keep the constructor's order if either list changes. The presenter
    // receives a SignInInteractor directly and another one inside the composed interactor. Because
    // nothing is scoped, these are two separate instances.
    return SignInFormPresenter(signInFormContract, signInComposedInteractor, authenticationTrackerInteractor,
        authenticationConfigurationInteractor, userManagerRepository, signInInteractor, coroutineDispatchers)
  }

  /**
   * Shared final step of sign-in. The Zenith sign-in, Auth0 and social login providers all take
   * this type, and each receives its own new instance.
   */
  @Provides
  internal fun provideCommonSignInInteractor(authenticationDatabaseRepository: UserStore,
                                             userManagerRepository: UserPreferences,
                                             newsstandsDatabaseRepository: LibraryIssueStore,
                                             calnovoSdkInteractor: IssueReader,
                                             calnovoAnalyticsRepository: EventTracker, analyticsTrackerManager: Tracker): CommonSignInInteractor {
    return CommonSignInInteractorImpl(authenticationDatabaseRepository, userManagerRepository,
        newsstandsDatabaseRepository, calnovoSdkInteractor,
        calnovoAnalyticsRepository, analyticsTrackerManager)
  }

  /**
   * Takes no view contract, so this presenter can be resolved from a module built with any
   * constructor. It uses guest user migration together with AuthConfiguration.
   */
  @Provides
  internal fun provideSignInPresenter(authenticationConfigurationInteractor: AuthConfiguration, guestUserMigrationInteractor: GuestUserMigrationInteractor, coroutineDispatchers: CoroutineDispatchers): AuthenticationFragmentListener {
    return SignInPresenter(authenticationConfigurationInteractor, guestUserMigrationInteractor, coroutineDispatchers)
  }

  @Provides
  internal fun provideSignUpPresenter(signUpContract: SignInFormView,
                                      signUpInteractor: SignUpInteractor,
                                      authenticationTrackerInteractor: AuthAnalyticsTracker,
                                      authenticationConfigurationInteractor: AuthConfiguration, resourcesRepository: ResourceProvider, navigator: AppNavigator, coroutineDispatchers: CoroutineDispatchers): SignUpPresenter {
    // Arguments are passed in parameter order. The navigator and ResourceProvider are handed over
    // alongside the SignInFormView held in signUpContract.
    return SignUpPresenter(signUpContract, signUpInteractor, authenticationTrackerInteractor,
        authenticationConfigurationInteractor, resourcesRepository, navigator, coroutineDispatchers)
  }

  /**
   * Builds sign-up on NewsstandApi plus local stores, configuration and analytics. The last
   * argument is the "signUpType" qualifier from providesSignUpType.
   */
  @Provides
  internal fun provideSignUpUseCase(newsstandsService: NewsstandApi,
                                    authenticationDatabaseRepository: UserStore,
                                    authenticationConfigurationInteractor: AuthConfiguration,
                                    newsstandsDatabaseRepository: LibraryIssueStore,
                                    userManagerRepository: UserPreferences,
                                    projectConfigurationRepository: KeyValueStore,
                                    calnovoSdkInteractor: IssueReader,
                                    calnovoAnalyticsRepository: EventTracker,
                                    analyticsTrackerManager: Tracker,
                                    @Named("signUpType") signUpType: String): SignUpInteractor {
    return SignUpInteractorImpl(newsstandsService,
        authenticationDatabaseRepository, authenticationConfigurationInteractor,
        newsstandsDatabaseRepository, userManagerRepository, projectConfigurationRepository,
        calnovoSdkInteractor, calnovoAnalyticsRepository, analyticsTrackerManager, signUpType)
  }

  /**
   * Consumed by providePlingAuthenticationInteractor as its Auth0Authenticator and needs only the
   * navigator.
   */
  @Provides
  internal fun providePlingAuthenticationRepository(navigator: AppNavigator): Auth0Authenticator {
    return Auth0AuthenticatorImpl(navigator)
  }

  /**
   * Wraps SignUpApi in GigyaAuthenticationInteractorImpl. The SignupInteractor type differs from
   * SignUpInteractor above only in the letter case of "up".
   */
  @Provides
  internal fun provideGigyaAuthenticationInteractor(
      gigyaZenithAuthenticationService: SignUpApi): SignupInteractor {
    return GigyaAuthenticationInteractorImpl(gigyaZenithAuthenticationService)
  }

  @Provides
  internal fun providePlingAuthenticationInteractor(fragment: Fragment,
                                                    auth0AuthenticationRepository: Auth0Authenticator,
                                                    auth0AuthenticationService: UserApi,
                                                    commonSignInInteractor: CommonSignInInteractor,
                                                    userManagerRepository: UserPreferences,
                                                    calnovoAnalyticsRepository: EventTracker,
                                                    @Named("signInType") signInType: String): SignInCoordinator {
    // The injected Fragment must be attached when this runs. If activity is null, the !! operator
    // throws NullPointerException instead of building the coordinator.
    return Auth0AuthenticationInteractorImpl(fragment.activity!!, auth0AuthenticationRepository, auth0AuthenticationService,
        commonSignInInteractor, userManagerRepository, calnovoAnalyticsRepository, signInType)
  }

  /**
   * Qualified as "signUpType", so it cannot collide with the other String bindings in this module.
   * It reads the same string resource as provideSignInType.
   */
  @Named("signUpType")
  @Provides
  internal fun providesSignUpType(app: ComponentApplication): String {
    return app.getString(R.string.an_value_sign_in_type_calnovo)
  }

  @Named("signInType")
  @Provides
  internal fun provideSignInType(app: ComponentApplication): String {
    // Injected into both ZenithSignInInteractorImpl and Auth0AuthenticationInteractorImpl through the
    // "signInType" qualifier. Changing this value affects both sign-in paths.
    return app.getString(R.string.an_value_sign_in_type_calnovo)
  }

  /**
   * Feeds only provideSocialLoginInteractor in this module, which keeps social logins labelled
   * apart from the "signInType" paths.
   */
  @Named("signInTypeSocial")
  @Provides
  internal fun provideSignInTypeSocial(app: ComponentApplication): String {
    return app.getString(R.string.an_value_sign_in_type_social)
  }

  /**
   * Creates a new FacebookSessionManager with no arguments for every LoginSession request, so
   * consumers never share session state through this binding.
   */
  @Provides
  internal fun provideSocialFacebookRepository(): LoginSession {
    return FacebookSessionManager()
  }

  @Provides
  internal fun provideSocialLoginInteractor(authenticationService: AccountApi,
                                            socialFacebookRepository: LoginSession,
                                            commonSignInInteractor: CommonSignInInteractor,
                                            @Named("signInTypeSocial") signInType: String, userManagerRepository: UserPreferences): LoginInteractor {
    // The constructor takes userManagerRepository first, although it is the last parameter here.
    // The label passed is the social sign-in type, not the "signInType" value.
    return SocialLoginInteractorImpl(userManagerRepository, authenticationService,
        socialFacebookRepository, commonSignInInteractor, signInType)
  }

  /**
   * Combines PaymentApi, the user store, country matching, configuration, the device locale and
   * ConfigurationFlags. The project id arrives through the "projectId" qualifier as an Int.
   */
  @Provides
  internal fun providePaymentInfoInteractor(
      commerceService: PaymentApi,
      authenticationDatabaseRepository: UserStore,
      calnovoAnalyticsRepository: EventTracker,
      paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor, configurationRepository: ConfigurationRepository, regionsRepository: DeviceLocaleProvider,
      paymentMethodsInteractor: ConfigurationFlags,
      @Named("projectId") projectId: Int): AddPaymentMethodInteractor {
    // The constructor order differs from the parameter order: ConfigurationFlags comes before
    // ConfigurationRepository and DeviceLocaleProvider. Swapping two arguments of different types
    // would fail to compile, but the order still has to follow the constructor.
    return AddPaymentMethodInteractorImpl(commerceService, authenticationDatabaseRepository,
        calnovoAnalyticsRepository, paymentProfileMatchCountryInteractor, paymentMethodsInteractor,
        configurationRepository, regionsRepository, projectId)
  }

  /**
   * Layers storage over the payment-method interactor built just above. The
   * SignInComposedInteractor consumes it.
   */
  @Provides
  internal fun providePaymentInformationInteractor(paymentInfoInteractor: AddPaymentMethodInteractor,
                                                   paymentInfoStorageInteractor: PaymentInfoStorageInteractor): PaymentCountryInfoInteractor {
    return PaymentCountryInfoInteractorImpl(paymentInfoInteractor, paymentInfoStorageInteractor)
  }

  @Provides
  internal fun provideSignInComposedInteractor(signInInteractor: SignInInteractor,
                                               paymentCountryInfoInteractor: PaymentCountryInfoInteractor,
                                               paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
                                               configurationRepository: ConfigurationRepository, userManagerRepository: UserPreferences): SignInComposedInteractor {
    // UserPreferences moves from last parameter to third constructor argument, and
    // PaymentProfileMatchCountryInteractor goes last. The composed interactor joins sign-in with
    // payment country checks for the sign-in form presenter.
    return SignInComposedInteractorImpl(signInInteractor, paymentCountryInfoInteractor, userManagerRepository,
        configurationRepository, paymentProfileMatchCountryInteractor)
  }
}
