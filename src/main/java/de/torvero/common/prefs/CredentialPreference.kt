/*
 * Saves one username and password as a JSON map under a single key in an encrypted preferences
 * file, and reads a password back by email. Each setCredentials call writes a new one-entry map,
 * replacing whatever was stored before. getCredentials decodes that map and returns null when the
 * key is absent or the map holds no entry for the email.
 */
package de.torvero.common.prefs

import android.content.Context
import android.content.SharedPreferences

import de.torvero.common.auth.domain.entity.UserCredentials
import de.torvero.common.webservice.util.genericJson

class CredentialPreference(context: Context, prefFileName: String) {
    private val mPrefs: SharedPreferences
    fun setCredentials(username: String, password: String) {
        val editor = mPrefs.edit()
        val credentials = HashMap<String, String>()
        credentials[username] = password
        editor.putString(
            KEY_CREDENTIALS,
            genericJson.encodeToString(
                UserCredentials.serializer(),
                UserCredentials(credentials)
            )
        )
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply()
    }

    fun getCredentials(email: String): String? {
        return if (mPrefs.contains(KEY_CREDENTIALS)) {
            mPrefs.getString(KEY_CREDENTIALS, null)?.let { string ->
                val userCredentials = genericJson
                    .decodeFromString(UserCredentials.serializer(), string)
                userCredentials.credentials[email]
            }
        } else null
    }

    companion object {
        private const val KEY_CREDENTIALS = "credentials"
    }

    init {
        mPrefs = context.createEncryptedSharedPreferences(prefFileName)
    }
}
