/*
 * Defines reading the PDK switch setting as a Flow and saving it.
 */
package de.syrozo.core.pdk.domain.datastore

import kotlinx.coroutines.flow.Flow

interface PdkSettingsDataStore {
    val switchState: Flow<Boolean>
    suspend fun saveSwitchState(isChecked: Boolean)
}
