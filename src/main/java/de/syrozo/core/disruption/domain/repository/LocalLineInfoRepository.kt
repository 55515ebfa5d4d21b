/*
 * Contract for saving and observing one boolean switch setting.
 */
package de.syrozo.core.disruption.domain.repository

import kotlinx.coroutines.flow.Flow

interface LocalLineInfoRepository {
    suspend fun saveSwitchState(isChecked: Boolean)
    fun getSwitchState(): Flow<Boolean>
}
