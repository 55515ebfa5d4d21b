/*
 * Resolves a line number to its channel group in two steps: first the line-to-group-id map held in
 * FeedCache, then a search of user groups by that id. The cached map is used only when it is under
 * 7 days old and already holds the line; otherwise it is rebuilt from ChannelsAPI and written
 * back. Each getChannel call gets its own result stream, while all calls share one error stream. A
 * failure puts the throwable on the error stream before the result stream receives null.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.FeedCache
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequestFilter
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequestInclude
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit

class LineMalfunctionPushSettingsDialogViewModel(
    private val channelsAPI: ChannelsAPI,
    private val feedCache: FeedCache,
) : ViewModel() {

    /**
     * This stream is shared by every getChannel call and is exposed only in read-only form through
     * immutable().
     */
    private val errorStream = LiveEvent<Throwable>()

    fun errorStream(): LiveData<Throwable> = errorStream.immutable()

    fun getChannel(lineNumber: String): LiveData<GroupResponse?> {
        // A new stream is made per call, so each observer sees only the outcome of its own lookup.
        val resultStream = LiveEvent<GroupResponse?>()
        viewModelScope.launch {
            try {
                val mapping = feedCache.getLineMalfunctionMapping()

                // Reload the line-to-group mapping when the cache is stale or lacks this line
                val lineMapping = if (!mapping.isOlderThan(7, TimeUnit.DAYS) && mapping.map.containsKey(lineNumber)) {
                    mapping.map
                } else {
                    val request = SearchLineMalfunctionMappingGroupRequest(
                        SearchLineMalfunctionMappingGroupRequestFilter(),
                        SearchLineMalfunctionMappingGroupRequestInclude(true, true),
                    )
                    // Groups without a statusid are dropped, which is what makes the !! below
                    // hold; for example, statusid "4" with id A and a null statusid with id B
                    // yield the map {"4" to A}.
                    val groups = channelsAPI.getLineUUID(request).filter { it.mapping?.statusid != null }
                    val newMap = groups.associate { group -> group.mapping?.statusid!! to group.groupid }
                    // The rebuilt map replaces the cache even when it still lacks the line, so a
                    // later lookup for that line fails containsKey and fetches again.
                    feedCache.setLineMalfunctionMapping(newMap)
                    newMap
                }
                val uuid = lineMapping[lineNumber]
                if (uuid == null) {
                    resultStream.value = null
                } else {
                    val request = SearchUserGroupsRequest(arrayOf(uuid))
                    // Only the group whose id equals the mapped id counts; if none matches, null
                    // is emitted.
                    val lineChannel = channelsAPI.searchUserGroups(request).firstOrNull { it.id == uuid }
                    resultStream.value = lineChannel
                }
            } catch (t: Throwable) {
                // Any throwable from the cache or either API call lands here, and the error is
                // sent before the null result.
                errorStream.value = t
                resultStream.value = null
            }
        }
        return resultStream
    }
}
