/*
 * Contract for observing and persisting the line-info switch as a boolean.
 */
package de.syrozo.core.disruption.domain.datastore

import kotlinx.coroutines.flow.Flow

interface LineInfoSettingsDataStore {
    val switchState: Flow<Boolean>
    suspend fun saveSwitchState(isChecked: Boolean)
}
