/*
 * Answers key-value lookups from two country tables: reading returns a country's default currency
 * code, or an empty string when the code is unknown, and membership means the code appears in the
 * consent-required table.
 */
package app.database.repository

import database.AppDatabaseHelper
import app.library.store.KeyValueStore

class CountryRepositoryImpl(private val databaseHelper: AppDatabaseHelper) : KeyValueStore {

    override suspend fun readValue(key: String): String {
        val qb = databaseHelper.countriesDefaultCurrenciesDao.queryBuilder()
        qb.where().eq("country_code", key)
        return qb.query().firstOrNull()?.currencyCode ?: ""
    }

    override suspend fun containsKey(key: String): Boolean {
        val qb = databaseHelper.countriesConsentRequiredDao.queryBuilder()
        qb.where().eq("country_code", key)
        return qb.query().size > 0
    }

}
