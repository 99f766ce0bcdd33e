/*
 * Declares suspending payment calls: exchange rates, order posting for Google in-app, regular and
 * promo requests, Braintree tokens, purchase restore and saved payment profiles.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto

interface PaymentApi {

  suspend fun getExchangeRates(
    targetCurrencyCode: String
  ): List<ExchangeRateDto>

  /**
   * The three order calls differ only in request type, and all of them return OrderResponseDto.
   */
  suspend fun postGoogleIapOrder(request: GoogleIapOrderRequestDto): OrderResponseDto

  suspend fun postOrder(request: RegularOrderRequestDto): OrderResponseDto

  suspend fun postPromoOrder(request: PromoOrderRequestDto): OrderResponseDto

  /**
   * The locale is nullable and may be omitted. The token parameter is a String here, while
   * AccessApi takes a Boolean token.
   */
  suspend fun getBraintreeToken(
    accountId: Long,
    newsstandId: Int,
    token: String,
    locale: String?
  ): BraintreeTokenDto

  /**
   * Restore results come back as an untyped list, so callers cannot read typed entries.
   */
  suspend fun restoreGooglePurchases(request: GoogleRestorePurchasesDto): List<Any>

  suspend fun getUserPaymentProfiles(
    accountId: Long
  ): List<UserPaymentProfileDto>

  /**
   * Declared to throw CalnovoException when the profile cannot be added.
   */
  @Throws(CalnovoException::class)
  suspend fun addUserPaymentProfile(
    body: UserPaymentProfileBodyDto
  ): UserPaymentProfileDto

  /**
   * Reports the outcome of the removal as a Boolean.
   */
  suspend fun deletePaymentProfile(
    profileId: Long
  ): Boolean
}
