package app.network.api

import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto

/**
 * Lookups of checkout data and access validations for an account.
 */
interface AccessApi {
  /**
   * Returns the [CheckoutBodyDto] for [publicationId].
   * @param accountId User`s account id
   * */
  suspend fun getCheckoutBody(
    accountId: Long,
    publicationId: Int,
    newsstandId: Int,
    token: Boolean
  ): CheckoutBodyDto

  /**
   * Returns access validations for [accountId]
   * */
  suspend fun accessValidation(
    accountId: Long,
  ): List<AccessValidationsDto>

  /**
   * Has the same signature and result type as accessValidation.
   */
  suspend fun fetchAccessValidations(
    accountId: Long
  ): List<AccessValidationsDto>
}
