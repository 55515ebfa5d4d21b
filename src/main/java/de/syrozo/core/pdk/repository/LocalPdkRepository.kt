package de.syrozo.core.pdk.repository

import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing local data related to pdk.
 *
 */
interface LocalPdkRepository {

    /**
     * State of favourite switch.
     */
    fun getSwitchState(): Flow<Boolean>

    /**
     * Saves state of favourite switch.
     *
     * @param isChecked State of favourite switch.
     */
    suspend fun saveSwitchState(isChecked: Boolean)
}
