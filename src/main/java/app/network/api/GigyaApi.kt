/*
 * Each suspending call returns a GigyaAccountDto except forgotPassword, which yields only
 * completion. Registration takes optional first and last names and a subscription flag.
 */
package app.network.api

import com.calnovo.services.model.response.GigyaAccountDto

/**
 * Gigya operations like register, login, and forgot password.
 */
interface GigyaApi {

  suspend fun registerGigyaAccount(
    email: String,
    password: String,
    firstName: String?,
    lastName: String?,
    isSubscribed: Boolean
  ): GigyaAccountDto


  suspend fun forgotPassword(email: String)

  suspend fun signIn(
    email: String,
    password: String
  ): GigyaAccountDto
}
