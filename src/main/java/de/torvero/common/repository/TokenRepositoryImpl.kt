/*
 * Keeps the auth token in a field and also in the encrypted "oauth" preferences file, stored as
 * JSON under one key. getToken reads the file only while the field is null and caches the result.
 * setToken writes both places, and a null token removes the stored entry. Construction first moves
 * any entries from the plain "auth" file into the encrypted one.
 */
package de.torvero.common.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import de.torvero.common.auth.domain.entity.AuthToken
import de.torvero.common.prefs.createEncryptedSharedPreferences
import de.torvero.common.webservice.util.genericJson

import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : TokenRepository {
    companion object {
        private const val KEY_TOKEN = "state"
    }

    private val prefs: SharedPreferences = context.createEncryptedSharedPreferences("oauth")

    /**
     * Null until a token is set or read from the file, and null again after setToken(null).
     */
    private var authToken: AuthToken? = null

    /**
     * Copies all values from the old "auth" file into the new "oauth" file,
     * then deletes all keys from the old shared preferences file.
     */
    init {
        // Runs after the prefs initializer above, because property initializers and init blocks
        // execute in declaration order.
        with(context.getSharedPreferences("auth", Context.MODE_PRIVATE)) {
            if (all.isNotEmpty()) {
                copyTo(prefs)
                clear()
            }
        }
    }

    override suspend fun setToken(auth: AuthToken?) {
        authToken = auth
        putTokenToPrefs(auth)
    }

    override fun getToken(): AuthToken? {
        // While nothing is stored, the cache stays null, so each call reads the file again.
        val authToken = this.authToken ?: getTokenFromPrefs()

        this.authToken = authToken

        return authToken
    }

    private fun putTokenToPrefs(auth: AuthToken?) {
        if (auth == null) {
            // Calls the private extension below, which applies the removal through an editor.
            prefs.remove(KEY_TOKEN)
        } else {
            with(prefs.edit()) {
                putString(
                    KEY_TOKEN,
                    genericJson.encodeToString(AuthToken.serializer(), auth)
                )
                apply()
            }
        }
    }

    private fun getTokenFromPrefs(): AuthToken? {
        return prefs.getString(KEY_TOKEN, null)?.let { string ->
            genericJson.decodeFromString(AuthToken.serializer(), string)
        }
    }

    private fun SharedPreferences.copyTo(dest: SharedPreferences) {
        for ((key, value) in all) {
            dest.set(key, value)
        }
    }

    private fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches String? and goes through putString, while values of any other type,
        // such as string sets, are skipped.
        when (value) {
            is String? -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
        }
    }

    private fun SharedPreferences.clear() {
        // Inside the lambda the Editor is the receiver, so clear() calls its member rather than
        // this extension.
        edit { clear() }
    }

    private fun SharedPreferences.remove(key: String) {
        edit { remove(key) }
    }
}
