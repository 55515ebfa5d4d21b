/*
 * Backs a line subscriptions screen by loading line malfunction mapping groups through channelsAPI
 * and exposing them as LiveData. refresh fetches the groups, filters and sorts them in getGroups,
 * and publishes the list on groupStream. refresh and getGroup both route failures to the shared
 * errorStream, which observers read through a debounced view. requestImage loads thumbnails into
 * views and keeps a list of in-flight requests to skip duplicates. All work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.LineMalfunctionMappingGroup
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequestFilter
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.SearchLineMalfunctionMappingGroupRequestInclude
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class LineSubscriptionsViewModel(
    private val storageAPI: StorageAPI,
    private val imageCache: ImageCache,
    internal val channelsAPI: ChannelsAPI
) :
    ViewModel() {
    /**
     * Pairs compare by value, so the same uuid requested into a different view still downloads.
     */
    private val imageBeingDownloaded: MutableList<Pair<UUID, AppCompatImageView>> = mutableListOf()

    private val groupStream = MutableLiveData<List<LineMalfunctionMappingGroup>>()
    fun groupStream(): LiveData<List<LineMalfunctionMappingGroup>> = groupStream.immutable()
    internal val errorStream = LiveEvent<Throwable>()
    /**
     * refresh and getGroup both write errorStream; observers read it only through this debounced
     * view.
     */
    fun errorStream(): MediatorLiveData<Throwable> = errorStream.immutable().debounce(viewModelScope)

    fun requestImage(uuid: UUID, imageView: AppCompatImageView, @DrawableRes placeHolder: Int) {
        // Repeated requests for a thumbnail already in flight into the same view are dropped.
        // viewModelScope starts its coroutine immediately on the main thread, so the add below
        // runs before this call returns.
        val key = uuid to imageView
        if (imageBeingDownloaded.contains(key)) return
        viewModelScope.launch {
            imageBeingDownloaded.add(key)
            try {
                storageAPI.downloadThumbnail(arrayOf(uuid), imageView, placeHolder = placeHolder)
            } catch (e: Throwable) {
                Timber.w(e, "couldn't download image")
            }
            // This runs after the catch, so the key is cleared on success or failure and a later
            // call can retry.
            imageBeingDownloaded.remove(key)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                // The coroutine runs on the main thread, so value can be set directly here.
                groupStream.value = getGroups()
            } catch (e: Throwable) {
                errorStream.value = e
            }
        }
    }

    /**
     * A mapping with a null type is kept, since null is not equal to true. Statuses "10", null and
     * "2" sort as 2, 10, then null as Int.MAX_VALUE, which is numeric rather than text order.
     */
    private suspend fun getGroups(): List<LineMalfunctionMappingGroup> {
        val request =
            SearchLineMalfunctionMappingGroupRequest(
                filter = SearchLineMalfunctionMappingGroupRequestFilter(),
                include = SearchLineMalfunctionMappingGroupRequestInclude(
                    mapping = true,
                    group = true
                )
            )
        // Replacement services are hidden; lines are ordered by numeric status, unknown ones last
        return  channelsAPI.getLineUUID(request).filter { it.mapping?.type?.contains("Ersatzverkehr",true) != true}.sortedBy { it.mapping?.statusid?.toIntOrNull() ?: Int.MAX_VALUE }

    }

    fun getGroup(uuid: UUID): LiveData<GroupResponse> {
        // Each call gets its own stream, so a caller sees only its own result; on error this
        // stream stays empty.
        val responseStream = LiveEvent<GroupResponse>()
        viewModelScope.launch {
            try {
                val request = SearchUserGroupsRequest(
                    id = arrayOf(uuid)
                )
                // first() throws on an empty result, and that error also ends up on errorStream.
                responseStream.value = channelsAPI.searchUserGroups(request)
                    .first()
            } catch (e: Throwable) {
                errorStream.value = e
            }
        }
        return responseStream
    }

    fun getCachedImageUrl(imageId: UUID): String? {
        return imageCache.getImageUrl(imageId)
    }
}
