/*
 * Wraps the callback-based Gigya SDK calls for registration, login and password reset as suspend
 * functions. Each one suspends in suspendCoroutine until the SDK calls onSuccess or onError on the
 * anonymous callback. A success result is resumed as a value, and a failure is turned into a
 * thrown exception chosen by the Gigya error code. Registration chains into signIn with the same
 * credentials before it returns. The injected Gigya instance is the only state, and all three
 * calls share it.
 */
package app.auth.service

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.services.model.exception.GigyaException
import com.calnovo.services.model.exception.ZenithUnknownErrorException
import com.calnovo.services.model.response.GigyaAccountDto
import app.network.api.GigyaApi
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Because the Gigya instance is typed to GigyaAccountDto, the login and register callbacks deliver
 * that DTO directly.
 */
class GigyaAuthenticationServiceImpl(gigyaInteractor: Gigya<GigyaAccountDto>) : GigyaApi {

    private val gigya = gigyaInteractor

    override suspend fun registerGigyaAccount(
        email: String,
        password: String,
        firstName: String?,
        lastName: String?,
        optIn: Boolean
    ): GigyaAccountDto {
        // terms is always sent as true, and this object goes under the data key of the
        // registration parameters.
        val data = JSONObject()
        data.put("terms", true)
        data.put("temp_optins_consents", !optIn)

        // JSONObject.put with a null value removes the key, so a null firstName or lastName leaves
        // that field out of profile instead of sending null.
        val profile = JSONObject()
        profile.put("firstName", firstName)
        profile.put("lastName", lastName)

        // regSource is the package name read from the Gigya context, which identifies the app that
        // performed the registration.
        val params = hashMapOf<String, Any>(
            Pair("data", data),
            Pair("profile", profile),
            Pair("regSource", gigya.context.packageName)
        )

        // suspendCoroutine throws IllegalStateException if a continuation is resumed twice, so
        // every branch in both callbacks resumes it exactly once.
        val response = suspendCoroutine<GigyaAccountDto> { continuation ->
            gigya.register(email, password, params, object : GigyaLoginCallback<GigyaAccountDto>() {

                override fun onSuccess(dto: GigyaAccountDto?) {
                    // A null dto in the success callback is reported as an error instead of being
                    // returned.
                    dto?.let {
                        continuation.resume(it)
                    } ?: continuation.resumeWithException(
                        ZenithUnknownErrorException("Data Response is null")
                    )
                }

                override fun onError(error: GigyaError?) {
                    if (error != null) {
                        when (error.errorCode) {
                            // Validation failure: the details are listed in the error data
                            400009 -> {
                                // Example: entries with codes 400006 and then 400003 give null for
                                // the first, through the else branch, and a GigyaException for the
                                // second, which the loop then stops on.
                                val validationErrors =
                                    JSONObject(error.data).getJSONArray("validationErrors")
                                // The first matching entry decides the exception. An array with no
                                // 400 or 400003 entry is reported as an unexpected response error.
                                var failure: Throwable? = null
                                for (i in 0 until validationErrors.length()) {
                                    // This stops the scan once a failure is set, so a later 400
                                    // entry cannot replace an earlier 400003 entry.
                                    if (failure != null) break
                                    failure = when (validationErrors.getJSONObject(i).getInt("errorCode")) {
                                        // An inner code of 400 becomes NetworkError, even though
                                        // the outer code is 400009.
                                        400 ->
                                            NetworkError()
                                        // The exception carries the outer code 400009, the SDK
                                        // message, the user-exists key name and the inner code
                                        // 400003.
                                        400003 ->
                                            GigyaException(
                                                error.errorCode, error.localizedMessage,
                                                "gigya_sign_up_error_user_exist",
                                                400003
                                            )
                                        else -> null
                                    }
                                }
                                continuation.resumeWithException(
                                    failure ?: ZenithUnknownErrorException("Unexpected response error")
                                )
                            }
                            else
                            -> continuation.resumeWithException(
                                ZenithUnknownErrorException("Unexpected response error")
                            )
                        }
                    } else {
                        // A null error gets the same generic exception as an unrecognised error
                        // code.
                        continuation.resumeWithException(
                            ZenithUnknownErrorException("Unexpected response error")
                        )
                    }
                }
            })
        }
        // This line is reached only after registration resumed with a value. A login failure here
        // is thrown from this method even though the account was already created, and on success
        // the DTO returned is the one from register.
        signIn(email, password)
        return response
    }

    override suspend fun forgotPassword(email: String) {
        // The response value is discarded because forgotPassword returns Unit, so a caller learns
        // of success only from the absence of an exception.
        suspendCoroutine<GigyaApiResponse> { continuation ->
            gigya.forgotPassword(email, object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(response: GigyaApiResponse?) {
                    response?.let { apiResponse ->
                        if (apiResponse.statusCode == 200) {
                            continuation.resume(apiResponse)
                        } else {
                            continuation.resumeWithException(
                                ZenithUnknownErrorException("Data Response is null")
                            )
                        }
                    } ?: run {
                        continuation.resumeWithException(
                            ZenithUnknownErrorException("Data Response is null")
                        )
                    }
                }

                override fun onError(error: GigyaError?) {
                    error?.let {
                        when (it.errorCode) {
                            // Code 403047 maps to the no-user key and 400 maps to NetworkError.
                            // Any other code becomes a plain Throwable carrying the SDK message,
                            // whereas signIn uses ZenithUnknownErrorException in that case.
                            403047 -> continuation.resumeWithException(
                                GigyaException(
                                    it.errorCode,
                                    it.localizedMessage,
                                    "gigya_forgot_password_no_user"
                                )
                            )
                            400 ->
                                continuation.resumeWithException(
                                    NetworkError()
                                )
                            else ->
                                continuation.resumeWithException(
                                    Throwable("Gigya: ${it.localizedMessage}")
                                )
                        }
                    } ?: continuation.resumeWithException(
                        ZenithUnknownErrorException("Unexpected response error")
                    )
                }
            })
        }
    }

    /**
     * This is called directly and also as the second step of registerGigyaAccount.
     */
    override suspend fun signIn(email: String, password: String): GigyaAccountDto {
        return suspendCoroutine<GigyaAccountDto> { continuation ->
            gigya.login(email, password, object : GigyaLoginCallback<GigyaAccountDto>() {
                override fun onSuccess(dto: GigyaAccountDto?) {
                    dto?.let {
                        continuation.resume(it)
                    } ?: continuation.resumeWithException(
                        ZenithUnknownErrorException("Data Response is null")
                    )
                }

                override fun onError(error: GigyaError?) {
                    error?.let {

                        when (it.errorCode) {
                            // All three codes map to the same invalid-login key, so only the
                            // errorCode kept in the exception tells them apart.
                            400002, 401020, 403042 ->
                                continuation.resumeWithException(
                                    GigyaException(
                                        it.errorCode,
                                        it.localizedMessage,
                                        "gigya_sign_in_error_invalid_login"
                                    )
                                )
                            400 ->
                                continuation.resumeWithException(
                                    NetworkError()
                                )
                            else ->
                                continuation.resumeWithException(
                                    ZenithUnknownErrorException("Unexpected response error")
                                )
                        }
                    } ?: continuation.resumeWithException(
                        ZenithUnknownErrorException("Unexpected response error")
                    )
                }
            })
        }
    }
}
