package com.calnovo.baseapplication.injection.factory

import com.gigya.android.sdk.Gigya
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.auth0.FacebookSessionManager
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.CommonSignInInteractorImpl
import com.calnovo.baseapplication.signin.LoginInteractor
import com.calnovo.baseapplication.signin.LoginSession
import com.calnovo.baseapplication.signin.SocialLoginInteractorImpl
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.forgotpassword.GigyaForgotPasswordInteractorImpl
import com.calnovo.baseapplication.authentication.gigya.SignupInteractor
import com.calnovo.baseapplication.authentication.gigya.GigyaAuthenticationInteractorImpl
import com.calnovo.baseapplication.authentication.gigya.GigyaSignUpInteractor
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor
import com.calnovo.baseapplication.guestmigration.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractorImpl
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractorImpl
import com.calnovo.baseapplication.account.presenter.ForgotPasswordPresenterImpl
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFormView
import com.calnovo.baseapplication.authentication.forgotpassword.AuthenticationFragmentListener
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordPresenter
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView
import com.calnovo.services.model.response.GigyaAccountDto
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.coroutine.CoroutineDispatchers
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import payments.interactors.AddPaymentMethodInteractor
import payments.interactors.AddPaymentMethodInteractorImpl
import payments.interactors.PaymentCountryInfoInteractor
import payments.interactors.PaymentCountryInfoInteractorImpl
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.ConfigurationFlags
import payments.interactors.PaymentProfileMatchCountryInteractor
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.network.api.AccountApi
import app.network.api.GigyaApi
import app.network.api.PaymentApi
import app.network.api.SignUpApi
import app.auth.service.GigyaAuthenticationServiceImpl

@Module
class AuthenticationModule3 {

    // Only the contract handed to the constructor in use is set.
    private lateinit var signInFormContract: SignInView
    private lateinit var signUpContract: SignInFormView
    private lateinit var signInContract: AuthenticationFormView
    private lateinit var forgotPasswordContract: ForgotPasswordView

    /**
     * With the no-argument constructor every contract stays uninitialised, so only providers that
     * take no contract are usable from such an instance.
     */
    constructor()

    constructor(signInFormContract: SignInView) {
        this.signInFormContract = signInFormContract
    }

    constructor(signUpContract: SignInFormView) {
        this.signUpContract = signUpContract
    }

    constructor(signInContract: AuthenticationFormView) {
        this.signInContract = signInContract
    }

    constructor(forgotPasswordContract: ForgotPasswordView) {
        this.forgotPasswordContract = forgotPasswordContract
    }

    /**
     * Unscoped, so every injection point gets a new CommonSignInInteractorImpl; sign-in, sign-up
     * and social login each hold their own.
     */
    @Provides
    internal fun provideCommonSignInInteractor(
        authenticationDatabaseRepository: UserStore,
        userManagerRepository: UserPreferences,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        analyticsTrackerManager: Tracker
    ): CommonSignInInteractor =
        CommonSignInInteractorImpl(
            authenticationDatabaseRepository,
            userManagerRepository,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            analyticsTrackerManager
        )

    @Provides
    internal fun provideForgotPasswordContract(): ForgotPasswordView = forgotPasswordContract

    @Provides
    internal fun provideForgotPasswordInteractor(
        gigyaAuthenticationService: GigyaApi,
        calnovoAnalyticsRepository: EventTracker
    ): ForgotPasswordInteractor =
        GigyaForgotPasswordInteractorImpl(gigyaAuthenticationService, calnovoAnalyticsRepository)

    @Provides
    internal fun provideForgotPasswordPresenter(
        forgotPasswordContract: ForgotPasswordView,
        forgotPasswordInteractor: ForgotPasswordInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): ForgotPasswordPresenter =
        ForgotPasswordPresenterImpl(forgotPasswordContract, forgotPasswordInteractor, coroutineDispatchers)

    @Provides
    internal fun provideGigyaAuthenticationInteractor(gigyaZenithAuthenticationService: SignUpApi): SignupInteractor {
        return GigyaAuthenticationInteractorImpl(gigyaZenithAuthenticationService)
    }

    @Provides
    internal fun provideGigyaAuthenticationRepository(gigya: Gigya<GigyaAccountDto>): GigyaApi {
        return GigyaAuthenticationServiceImpl(gigya)
    }

    @Provides
    internal fun provideGigyaInteractor(): Gigya<GigyaAccountDto> {
        // Unchecked cast: the generic type is erased at runtime, so a mismatch between Gigya's
        // configured account type and GigyaAccountDto would only fail later, where an account
        // field is read.
        return Gigya.getInstance() as Gigya<GigyaAccountDto>
    }

    @Provides
    internal fun providePaymentInfoInteractor(
        commerceService: PaymentApi,
        authenticationDatabaseRepository: UserStore,
        calnovoAnalyticsRepository: EventTracker,
        paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
        configurationRepository: ConfigurationRepository,
        paymentMethodsInteractor: ConfigurationFlags,
        regionsRepository: DeviceLocaleProvider,
        @Named("projectId") projectId: Int
    ): AddPaymentMethodInteractor =
        AddPaymentMethodInteractorImpl(
            commerceService,
            authenticationDatabaseRepository,
            calnovoAnalyticsRepository,
            paymentProfileMatchCountryInteractor,
            paymentMethodsInteractor,
            configurationRepository,
            regionsRepository,
            projectId
        )

    @Provides
    internal fun providePaymentInformationInteractor(
        paymentInfoInteractor: AddPaymentMethodInteractor,
        paymentInfoStorageInteractor: PaymentInfoStorageInteractor
    ): PaymentCountryInfoInteractor {
        return PaymentCountryInfoInteractorImpl(paymentInfoInteractor, paymentInfoStorageInteractor)
    }

    @Provides
    internal fun provideSignInComposedInteractor(
        signInInteractor: SignInInteractor,
        paymentCountryInfoInteractor: PaymentCountryInfoInteractor,
        paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
        configurationRepository: ConfigurationRepository,
        userManagerRepository: UserPreferences
    ): SignInComposedInteractor =
        SignInComposedInteractorImpl(
            signInInteractor,
            paymentCountryInfoInteractor,
            userManagerRepository,
            configurationRepository,
            paymentProfileMatchCountryInteractor
        )

    @Provides
    internal fun provideSignInContract(): AuthenticationFormView = signInContract

    @Provides
    internal fun provideSignInFormContract(): SignInView = signInFormContract

    @Provides
    internal fun provideSignInFormPresenter(
        signInFormContract: SignInView,
        signInComposedInteractor: SignInComposedInteractor,
        authenticationConfigurationInteractor: AuthConfiguration,
        userManagerRepository: UserPreferences,
        authenticationTrackerInteractor: AuthAnalyticsTracker,
        signInInteractor: SignInInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): SignInFormPresenter =
        SignInFormPresenter(
            signInFormContract,
            signInComposedInteractor,
            authenticationTrackerInteractor,
            authenticationConfigurationInteractor,
            userManagerRepository,
            signInInteractor,
            coroutineDispatchers
        )

    @Provides
    internal fun provideSignInPresenter(
        authenticationConfigurationInteractor: AuthConfiguration,
        guestUserMigrationInteractor: GuestUserMigrationInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): AuthenticationFragmentListener =
        SignInPresenter(
            authenticationConfigurationInteractor,
            guestUserMigrationInteractor,
            coroutineDispatchers
        )

    @Named("signInType")
    @Provides
    internal fun provideSignInType(app: ComponentApplication): String {
        return app.getString(R.string.an_value_sign_in_type_gigya)
    }

    /**
     * Bound under its own name so social login can report a type distinct from the form-based
     * "signInType".
     */
    @Named("signInTypeSocial")
    @Provides
    internal fun provideSignInTypeSocial(app: ComponentApplication): String {
        return app.getString(R.string.an_value_sign_in_type_social)
    }

    @Provides
    internal fun provideSignInUseCase(
        authenticationConfigurationInteractor: AuthConfiguration,
        gigyaAuthenticationService: GigyaApi,
        giguaAuthenticationInteractor: SignupInteractor,
        commonSignInInteractor: CommonSignInInteractor,
        @Named("signInType") signInType: String
    ): SignInInteractor =
        GigyaSignInInteractorImpl(
            authenticationConfigurationInteractor,
            gigyaAuthenticationService,
            giguaAuthenticationInteractor,
            commonSignInInteractor,
            signInType
        )

    @Provides
    internal fun provideSignUpContract(): SignInFormView = signUpContract

    @Provides
    internal fun provideSignUpPresenter(
        signUpContract: SignInFormView,
        signUpInteractor: SignUpInteractor,
        authenticationTrackerInteractor: AuthAnalyticsTracker,
        authenticationConfigurationInteractor: AuthConfiguration,
        resourcesRepository: ResourceProvider,
        navigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
    ): SignUpPresenter =
        SignUpPresenter(
            signUpContract,
            signUpInteractor,
            authenticationTrackerInteractor,
            authenticationConfigurationInteractor,
            resourcesRepository,
            navigator,
            coroutineDispatchers
        )

    @Provides
    internal fun provideSignUpUseCase(
        gigyaAuthenticationService: GigyaApi,
        authenticationDatabaseRepository: UserStore,
        authenticationConfigurationInteractor: AuthConfiguration,
        gigyaAuthenticationInteractor: SignupInteractor,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: KeyValueStore,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        analyticsTrackerManager: Tracker,
        @Named("signUpType") signUpType: String
    ): SignUpInteractor =
        GigyaSignUpInteractor(
            gigyaAuthenticationService,
            authenticationDatabaseRepository,
            authenticationConfigurationInteractor,
            gigyaAuthenticationInteractor,
            userManagerRepository,
            projectConfigurationRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            analyticsTrackerManager,
            signUpType
        )

    @Provides
    internal fun provideSocialFacebookRepository(): LoginSession = FacebookSessionManager()

    @Provides
    internal fun provideSocialLoginInteractor(
        authenticationService: AccountApi,
        socialFacebookRepository: LoginSession,
        commonSignInInteractor: CommonSignInInteractor,
        @Named("signInTypeSocial") signInType: String,
        userManagerRepository: UserPreferences
    ): LoginInteractor =
        SocialLoginInteractorImpl(
            userManagerRepository,
            authenticationService,
            socialFacebookRepository,
            commonSignInInteractor,
            signInType
        )

    /**
     * Reads the same string resource as "signInType", so sign-up and sign-in report the same type
     * value; changing one resource changes both names.
     */
    @Named("signUpType")
    @Provides
    internal fun providesSignUpType(app: ComponentApplication): String {
        return app.getString(R.string.an_value_sign_in_type_gigya)
    }
}
