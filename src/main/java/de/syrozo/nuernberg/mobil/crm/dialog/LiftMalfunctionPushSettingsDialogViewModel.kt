/*
 * Finds the messenger channel for a SAP ID through two ChannelsAPI calls: the lift-malfunction
 * mapping yields a group ID, and the user-group search returns the group with that ID. Each
 * getChannel call returns its own LiveEvent. Failures go to errorStream and also produce a null
 * result, so observers get null both when nothing is found and on error.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.liftmalfunction.SearchLiftMalfunctionMappingRequest
import kotlinx.coroutines.launch

internal class LiftMalfunctionPushSettingsDialogViewModel(private val channelsAPI: ChannelsAPI) : ViewModel() {
    private val errorStream = LiveEvent<Throwable>()
    fun errorStream() = errorStream.immutable()

    /**
     * ermittelt über das Lift-Mapping der sapId den zugehörigen Channel
     * @param sapId gesuchte SAP-ID
     * @return LiveEvent mit dem Channel, oder null, wenn kein Mapping bzw. Channel gefunden wurde
     * oder ein Fehler aufgetreten ist
     */
    fun getChannel(sapId: String): LiveData<GroupResponse?> {
        val liveData = LiveEvent<GroupResponse?>()
        viewModelScope.launch {
            try {
                // Only the first mapping is used; an empty list gives null and skips the group
                // search.
                val id = channelsAPI.getLiftUUID(SearchLiftMalfunctionMappingRequest(sapId))
                        .firstOrNull()
                val channel: GroupResponse? = if (id != null) {
                    // Even though only this ID is requested, the response is filtered by it, so a
                    // response with no matching group yields null.
                    channelsAPI.searchUserGroups(SearchUserGroupsRequest(arrayOf(id.groupId)))
                            .firstOrNull { it.id == id.groupId }
                } else null
                liveData.value = channel
            } catch (ex: Throwable) {
                // Emitted before the null result, so observers of both streams can tell the null
                // came from an error.
                errorStream.value = ex
                liveData.value = null
            }
        }
        return liveData
    }
}
