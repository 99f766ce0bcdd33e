/*
 * Declares suspending read, save and clear of a single, possibly absent user record.
 */
package app.library.store

import com.calnovo.database_app.model.dao.UserTable

interface UserStore {
  suspend fun getUser(): UserTable?

  suspend fun saveUser(user: UserTable)

  suspend fun clearUser()
}
