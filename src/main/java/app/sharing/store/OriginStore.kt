/*
 * Persists the current sharing origin in SharedPreferences under one key, stored as its enum name,
 * and reads it back with OTHER as the fallback.
 */
package app.sharing.store

import android.content.SharedPreferences
import app.sharing.model.ShareOrigin
import app.sharing.origin.OriginRepository
import app.util.getStringFromPreferences
import app.util.storeStringInPreferences

/**
 * The [OriginRepository] implementation which uses [SharedPreferences]. It stores and retrieves the state from the [SharedPreferences] as [String].
 */
internal class OriginStore(private val sharedPreferences: SharedPreferences) : OriginRepository {

    override fun getOrigin(): ShareOrigin {
        val originName = sharedPreferences.getStringFromPreferences(KEY_SHARING_ORIGIN, ShareOrigin.OTHER.name)
        // Any stored name that matches no ShareOrigin constant maps to OTHER, so a read never
        // throws the way valueOf would.
        return ShareOrigin.values().find { it.name == originName } ?: ShareOrigin.OTHER
    }

    override fun setOrigin(newOrigin: ShareOrigin) {
        sharedPreferences.storeStringInPreferences(KEY_SHARING_ORIGIN, newOrigin.name)
    }

    private companion object {
        const val KEY_SHARING_ORIGIN = "KEY_CURRENT_SHARING_ORIGIN"
    }
}
