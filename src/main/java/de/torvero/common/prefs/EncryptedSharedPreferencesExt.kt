/*
 * Opens a SharedPreferences file that is encrypted with the app's default keystore master key.
 */
package de.torvero.common.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

fun Context.createEncryptedSharedPreferences(
    fileName: String
): SharedPreferences {
    val masterKey = MasterKey.Builder(this, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    // AES256-SIV is deterministic, so a given preference name always encrypts to the same stored
    // key, while values use AES256-GCM.
    return EncryptedSharedPreferences.create(
        this,
        fileName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
