package de.syrozo.core.pdk.repository

import de.syrozo.core.pdk.domain.datastore.PdkSettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Manages [PdkSettingsDataStore] data to use in the repository.
 *
 * @property dataStore Data store to save favourite switch state.
 */
class LocalPdkRepositoryImpl @Inject constructor(
    private val dataStore: PdkSettingsDataStore
) : LocalPdkRepository {

    override suspend fun saveSwitchState(isChecked: Boolean) {
        dataStore.saveSwitchState(isChecked)
    }

    /**
     * Both methods pass straight through to the data store without changing the value.
     */
    override fun getSwitchState(): Flow<Boolean> = dataStore.switchState

}
