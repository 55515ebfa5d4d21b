/*
 * Loads the user's groups from the channels backend, keeps only those of the liftmalfunction type,
 * sorts them by name and publishes the list through a LiveData stream. Any failure goes to a
 * separate one-shot error stream, which is debounced in the view model scope. Thumbnail requests
 * are forwarded to the storage backend. An in-memory list of UUIDs tracks which downloads are
 * still running.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import androidx.appcompat.widget.AppCompatImageView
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
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest

import java.util.UUID

import kotlinx.coroutines.launch

import timber.log.Timber

internal class LiftSubscriptionsViewModel(
    private val storageAPI: StorageAPI,
    private val imageCache: ImageCache,
    private val channelsAPI: ChannelsAPI
) : ViewModel() {

    /**
     * A UUID is added when its download starts and removed once the call returns or throws, so the
     * entry never outlives the attempt.
     */
    private val imageBeingDownloaded = mutableListOf<UUID>()
    private val groupStream = MutableLiveData<List<GroupResponse>>()
    private val errorStream = LiveEvent<Throwable>()

    fun groupStream() =
        groupStream.immutable()

    fun errorStream() =
        errorStream.immutable().debounce(viewModelScope)

    /**
     * Nothing is launched while this UUID is still listed as downloading.
     */
    fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int) {
        if (!imageBeingDownloaded.contains(uuid)) {
            viewModelScope.launch {
                imageBeingDownloaded += uuid

                try {
                    storageAPI.downloadThumbnail(
                        listOf(uuid).toTypedArray(),
                        imageView,
                        placeHolder = placeHolder
                    )
                } catch (t: Throwable) {
                    // Download failures are only logged, never sent to errorStream, and the UUID
                    // is still removed below, so a later bind can retry.
                    Timber.w(t, "couldn't download image")
                }

                imageBeingDownloaded -= uuid
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                // Each successful load replaces the whole list, and any exception becomes one
                // error event.
                groupStream.value = getGroups()
            } catch (t: Throwable) {
                errorStream.value = t
            }
        }
    }

    /**
     * For example, liftmalfunction groups named B and A plus one group of another type yield [A,
     * B].
     */
    private suspend fun getGroups() = channelsAPI
        .searchUserGroups(SearchUserGroupsRequest())
        .filter { it.type == GroupType.liftmalfunction }
        .sortedBy { it.name }

    fun getCachedImageUrl(imageId: UUID) = imageCache
        .getImageUrl(imageId)
}
