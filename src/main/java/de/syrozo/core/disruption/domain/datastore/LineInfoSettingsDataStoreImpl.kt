/*
 * Stores the line-info switch as a boolean in the qualified preferences DataStore. switchState
 * derives a flow from the stored value, and saveSwitchState writes it. Both go through the same
 * key, so a saved value shows up in the flow.
 */
package de.syrozo.core.disruption.domain.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import de.torvero.common.di.LineInfoDataStore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LineInfoSettingsDataStoreImpl @Inject constructor(
    @LineInfoDataStore private val dataStore: DataStore<Preferences>
) : LineInfoSettingsDataStore {
    private companion object {
        val SWITCH_KEY = booleanPreferencesKey("line_info_switch_key")
    }

    /**
     * An absent key reads as false, so the switch starts off until the first save.
     */
    override val switchState: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[SWITCH_KEY] ?: false
        }

    override suspend fun saveSwitchState(isChecked: Boolean) {
        // edit performs an atomic read-modify-write and suspends until the change is persisted.
        dataStore.edit { settings ->
            settings[SWITCH_KEY] = isChecked
        }
    }
}
