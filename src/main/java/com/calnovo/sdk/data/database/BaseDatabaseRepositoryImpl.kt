package com.calnovo.sdk.data.database

import com.j256.ormlite.misc.TransactionManager
import com.calnovo.sdk.domain.repository.BaseDatabaseRepository
import java.sql.SQLException
import java.util.concurrent.Callable

/**
 * Base database repository contains database helper and will used to forward method data
 * base update or access to database and its manager.
 */
abstract class BaseDatabaseRepositoryImpl(protected val databaseHelper: DatabaseHelper) :
  BaseDatabaseRepository {

  /**
   * Runs callable inside one database transaction on the helper's connection source, so its writes
   * commit or roll back together.
   */
  @Throws(SQLException::class)
  override fun callInTransaction(callable: Callable<*>) {
    TransactionManager.callInTransaction(databaseHelper.connectionSource, callable)
  }
}
