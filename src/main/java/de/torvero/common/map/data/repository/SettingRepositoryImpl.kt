/*
 * Persists one version string in the app's private shared-preferences file.
 */
package de.torvero.common.map.data.repository

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The common configuration class
 *
 * @property context the context
 */
class SettingRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SettingRepository {

    companion object {
        /**
         * Serves as the preference key under which the version is stored.
         */
        private const val TAG = "version"
    }

    private val pref: SharedPreferences =
        context.getSharedPreferences("map_config_cache", Context.MODE_PRIVATE)

    /**
     * Yields null until setVersion has stored a value.
     */
    override fun version(): String? = pref.getString(TAG, null)

    override fun setVersion(version: String) {
        // apply updates memory at once and writes to disk in the background, so a following
        // version() call already sees the new value.
        pref.edit().putString(TAG, version).apply()
    }
}
