/*
 * Runs a Callable's database work as one transaction; the Callable's return value is discarded,
 * and failures surface only as SQLException.
 */
package com.calnovo.sdk.domain.repository

import java.sql.SQLException
import java.util.concurrent.Callable

/**
 * Database access that can group several writes into one transaction.
 */
interface BaseDatabaseRepository {

    @Throws(SQLException::class)
    fun callInTransaction(callable: Callable<*>)
}
