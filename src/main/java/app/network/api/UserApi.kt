/*
 * Declares one suspending user fetch by account, project and newsstand ids plus a baseline string.
 */
package app.network.api

import com.calnovo.services.model.response.UserResponseDto

interface UserApi {

  /**
   * @param accountId User`s account id
   * */
  suspend fun fetchUser(
    accountId: Int,
    projectId: Int,
    newsstandId: Int,
    baseLine: String
  ): UserResponseDto
}
