/*
 * Stores the PDK switch as one boolean preference in the injected DataStore, which switchState
 * reads and saveSwitchState writes.
 */
package de.syrozo.core.pdk.domain.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import de.torvero.common.di.PdkDataStore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PdkSettingsDataStoreImpl @Inject constructor(
    @PdkDataStore val dataStore: DataStore<Preferences>
) : PdkSettingsDataStore {

    companion object {
        /**
         * The read and the write both use this key, and switchState yields false while nothing is
         * stored under it.
         */
        val SWITCH_KEY = booleanPreferencesKey("pdk_switch_key")
    }

    // `it` ist hier vom Typ Preferences, weil DataStore<Preferences>.data Flow<Preferences> emittiert.
    override val switchState: Flow<Boolean> =
        dataStore.data.map { it[SWITCH_KEY] ?: false }

    /**
     * edit suspends until the change is written, and collectors of switchState then receive the
     * new value.
     */
    override suspend fun saveSwitchState(isChecked: Boolean) {
        // `mutablePreferences` ist der Parameter des edit-Lambdas.
        dataStore.edit { mutablePreferences ->
            mutablePreferences[SWITCH_KEY] = isChecked
        }
    }
}
