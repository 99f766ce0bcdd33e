/*
 * Holds a log tag: the simple class name of the GoogleIapRepository interface.
 */
package app.billing.duration

import payments.repository.google.GoogleIapRepository

internal object IapLogTag {

    private val TAG = GoogleIapRepository::class.java.simpleName
    fun getTag(): String = TAG
}
