/*
 * Keeps the user record in the database through the helper's user DAO. saveUser writes it with
 * createOrUpdate, getUser loads every row and returns the first, and clearUser deletes them all.
 * After clearUser, getUser throws until a user is saved again.
 */
package app.database.repository

import com.calnovo.database_app.model.dao.UserTable
import database.AppDatabaseHelper
import app.library.store.UserStore

class UserRepositoryImpl(private val databaseHelper: AppDatabaseHelper) : UserStore {

    override suspend fun getUser(): UserTable {
        val foundUsers = databaseHelper.userDao.queryForAll()
        // first() throws when no user row exists; if several exist, whichever the query returns
        // first is used.
        return foundUsers.first()
    }

    override suspend fun saveUser(user: UserTable) {
        databaseHelper.userDao.createOrUpdate(user)
    }

    override suspend fun clearUser() {
        // A delete builder with no where clause removes every user row.
        databaseHelper.userDao.delete(databaseHelper.userDao.deleteBuilder().prepare())
    }

}
