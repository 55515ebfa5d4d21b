/*
 * Forwards the line info switch setting to LineInfoSettingsDataStore without caching or
 * transforming the value, so that data store alone defines storage and change behaviour.
 */
package de.syrozo.core.disruption.domain.repository

import de.syrozo.core.disruption.domain.datastore.LineInfoSettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalLineInfoRepositoryImpl @Inject constructor(
    private val dataStore: LineInfoSettingsDataStore
) : LocalLineInfoRepository {
    override suspend fun saveSwitchState(isChecked: Boolean) {
        dataStore.saveSwitchState(isChecked)
    }

    override fun getSwitchState(): Flow<Boolean> {
        // Returns the data store's flow itself, so collectors see whatever it emits.
        return dataStore.switchState
    }
}
