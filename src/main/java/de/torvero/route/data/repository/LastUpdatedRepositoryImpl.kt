/*
 * Keeps one last-updated Long in the injected SharedPreferences under a fixed key.
 */
package de.torvero.route.data.repository

import android.content.SharedPreferences
import de.torvero.route.di.RouteLastUpdatedPref
import javax.inject.Inject

class LastUpdatedRepositoryImpl @Inject constructor(
    @RouteLastUpdatedPref private val pref: SharedPreferences,
) : LastUpdatedRepository {
    override fun saveLastUpdated(lastUpdated: Long) {
        // apply writes to disk asynchronously, but a later read in the same process sees the new
        // value at once.
        pref.edit().putLong(TAG, lastUpdated).apply()
    }

    override fun getLatestLastUpdated(): Long {
        // Before any save, this returns the current time at the moment of the call instead of
        // zero.
        return pref.getLong(TAG, System.currentTimeMillis())
    }

    companion object {
        private const val TAG = "last_updated"
    }
}
