/*
 * Keeps the SDK's user, session and reader settings in the injected SharedPreferences, one key per
 * setting, each getter supplying its own default when the key is absent. Setters write through
 * small store helpers that use apply(), which updates the in-memory values at once and writes to
 * disk in the background, so a getter right after a setter already sees the new value. The reader
 * mode and auto-delete getters fall back first to the optional CalnovoConfiguration and then to a
 * fixed enum value, so a stored choice always wins over the configured default.
 */
package com.calnovo.sdk.data.filesystem

import android.content.SharedPreferences

import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Data layer implementation for accessing Android shared preferences
 */
internal class UserRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val calnovoConfiguration: CalnovoConfiguration? = null
) : UserRepository {

    enum class SdkUserAuthType(val value: Int) {
        NONE(0), GUEST(1), USER(2)
    }

    /**
     * The literal key matches SDK_PROJECT_ID_KEY, so this reads what setProjectId writes; -1 means
     * no project has been stored yet.
     */
    override fun getProjectId(): Int {
        return sharedPreferences.getInt("sdk_project_id", -1)
    }

    override fun setProjectId(value: Int) {
        storeIntValue(SDK_PROJECT_ID_KEY, value)
    }

    override fun getReaderTheme(): Int {
        return sharedPreferences.getInt(CALNOVO_READER_THEME_KEY, ReaderTheme.LIGHT.value)
    }

    override fun setReaderTheme(value: Int) {
        storeIntValue(CALNOVO_READER_THEME_KEY, value)
    }

    override fun getReaderFontSize(): Float {
        return sharedPreferences.getFloat(CALNOVO_READER_FONT_SIZE_KEY, ReaderFontSize.S6.value)
    }

    override fun setReaderFontSize(value: Float) {
        sharedPreferences.edit().putFloat(CALNOVO_READER_FONT_SIZE_KEY, value).apply()
    }

    /**
     * Returns -1 until a brightness has been stored.
     */
    override fun getReaderScreenBrightness(): Int {
        return sharedPreferences.getInt(CALNOVO_READER_SCREEN_BRIGHTNESS_KEY, -1)
    }

    override fun setReaderScreenBrightness(value: Int) {
        storeIntValue(CALNOVO_READER_SCREEN_BRIGHTNESS_KEY, value)
    }

    /**
     * The literal key matches SDK_USER_ID_KEY; -1L is returned before any user id is stored.
     */
    override fun getUserId(): Long {
        return sharedPreferences.getLong("sdk_user_id", -1L)
    }

    override fun setUserId(value: Long) {
        storeLongValue(SDK_USER_ID_KEY, value)
    }

    override fun getNewsstandId(): Int {
        return sharedPreferences.getInt("sdk_newsstand_id", -1)
    }

    override fun setNewsstandId(value: Int) {
        storeIntValue(SDK_NEWSSTAND_ID_KEY, value)
    }

    override fun getAccessToken(): String? {
        return sharedPreferences.getString(ACCESS_TOKEN_KEY, null)
    }

    /**
     * A null argument writes nothing, so the previously stored token stays in place rather than
     * being cleared.
     */
    override fun setAccessToken(value: String?) {
        if (value != null) {
            storeStringValue(ACCESS_TOKEN_KEY, value)
        }
    }

    /**
     * getString is typed as nullable, so the elvis keeps the empty-string default when no token
     * type was stored.
     */
    override fun getTokenType(): String {
        return sharedPreferences.getString(TOKEN_TYPE, "") ?: ""
    }

    override fun setTokenType(value: String) {
        storeStringValue(TOKEN_TYPE, value)
    }

    /**
     * Returns 0L when no expiry has been stored.
     */
    override fun getTokenExpiresAt(): Long {
        return sharedPreferences.getLong(AUTH_EXPIRATION_DATE, 0L)
    }

    override fun setTokenExpiresAt(value: Long) {
        storeLongValue(AUTH_EXPIRATION_DATE, value)
    }

    /**
     * Example: nothing stored and a configuration whose defaultReaderMode is set gives that mode's
     * value; nothing stored and no configuration gives ReadMode.PDF.value.
     */
    override fun getDefaultReaderMode(): Int {
        return sharedPreferences.getInt(
            SDK_DEFAULT_READER_MODE,
            (calnovoConfiguration?.defaultReaderMode ?: ReadMode.PDF).value
        )
    }

    override fun setDefaultReaderMode(value: Int) {
        storeIntValue(SDK_DEFAULT_READER_MODE, value)
    }

    /**
     * The mode is persisted by enum name, and first() throws NoSuchElementException if the stored
     * string matches no current AutoDeleteMode constant, for example after a constant is renamed.
     */
    override fun getDefaultAutoDeleteMode(): AutoDeleteMode {
        val value = sharedPreferences.getString(
            SDK_DEFAULT_UNCOLLAPSED_GRID_AUTO_DELETE_TIMEOUT,
            calnovoConfiguration?.defaultAutoDeleteMode?.name ?: AutoDeleteMode.NEVER.name
        )
        return AutoDeleteMode.values().first { it.name == value }
    }

    override fun setDefaultAutoDeleteMode(value: AutoDeleteMode) {
        storeStringValue(SDK_DEFAULT_UNCOLLAPSED_GRID_AUTO_DELETE_TIMEOUT, value.name)
    }

    private fun storeStringValue(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun storeIntValue(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun storeLongValue(key: String, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    companion object {
        /**
         * The theme is stored under the key "calnovo_reader_mode", which is not the reader mode key;
         * changing this string makes existing installs fall back to ReaderTheme.LIGHT.
         */
        private const val CALNOVO_READER_THEME_KEY = "calnovo_reader_mode"
        /**
         * These strings are the persisted keys, so changing any of them makes existing installs
         * read that setting's default again.
         */
        private const val CALNOVO_READER_FONT_SIZE_KEY = "calnovo_reader_font_size"
        private const val CALNOVO_READER_SCREEN_BRIGHTNESS_KEY = "calnovo_reader_screen_brightness"
        private const val SDK_USER_ID_KEY = "sdk_user_id"
        private const val SDK_NEWSSTAND_ID_KEY = "sdk_newsstand_id"
        private const val SDK_PROJECT_ID_KEY = "sdk_project_id"
        private const val SDK_DEFAULT_READER_MODE = "default_reader_mode"
        /**
         * Holds the name of an AutoDeleteMode, written and parsed by the auto-delete getter and
         * setter.
         */
        private const val SDK_DEFAULT_UNCOLLAPSED_GRID_AUTO_DELETE_TIMEOUT =
            "default_auto_delete_mode"
        private const val AUTH_EXPIRATION_DATE = "expire_at_token"
        private const val ACCESS_TOKEN_KEY = "access_token"
        private const val TOKEN_TYPE = "token_type"
    }
}
