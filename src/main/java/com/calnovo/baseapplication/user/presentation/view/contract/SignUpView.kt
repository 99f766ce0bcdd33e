package com.calnovo.baseapplication.user.presentation.view.contract

import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView

/**
 * The sign-up form (SignUpFragment) as AuthenticationModule3 takes it: a SignInFormView of its own
 * type, so that the module's constructors tell it from the sign-in form.
 */
interface SignUpView : SignInFormView
