/*
 * Lists authentication view states as singleton objects, so instances compare by identity and a
 * when over them can be exhaustive. The first four cover sign-in and sign-up options. The rest are
 * further states such as login, register, error and loading.
 */
package com.calnovo.baseapplication.signin

sealed class AuthViewType {
    object SignInAuthViewType : AuthViewType()
    object SignUpAuthViewType : AuthViewType()
    object SignUpGigyaAuthViewType : AuthViewType()
    object SignUpZenithAuthViewType : AuthViewType()

    object AuthViewTypeLogin : AuthViewType()
    object AuthViewTypeRegister : AuthViewType()
    object AuthViewTypeSuccess : AuthViewType()
    object AuthViewTypeTerms : AuthViewType()
    object AuthViewTypeVerify : AuthViewType()
    object AuthViewTypeReset : AuthViewType()
    object AuthViewTypeError : AuthViewType()
    object AuthViewTypeClose : AuthViewType()
    object AuthViewTypeBack : AuthViewType()
    object AuthViewTypeLoading : AuthViewType()
    object AuthViewTypeOther : AuthViewType()
    object AuthViewTypeCustom : AuthViewType()
}
