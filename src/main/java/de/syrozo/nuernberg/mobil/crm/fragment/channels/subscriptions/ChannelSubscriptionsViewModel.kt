/*
 * Backs a screen that lists broadcast channels the user can join or leave. Both init and
 * changeMembership fetch groups through getGroups, which keeps only broadcast groups and orders
 * them, and then publish the list on groupStream. Failures are either logged or pushed to
 * errorStream, which callers observe debounced in viewModelScope. changeMembership also returns
 * its own one-shot LiveData, so the caller learns the outcome of that single request. requestImage
 * loads thumbnails into a given view, and imageBeingDownloaded stops a second request for the same
 * id while one is in progress.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.MessengerModuleApi
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.util.Constants

import java.util.UUID

import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

internal class ChannelSubscriptionsViewModel(
    internal val channelsApi: ChannelsAPI,
    private val storageAPI: StorageAPI,
    private val imageCache: ImageCache,
) : ViewModel() {

    /**
     * Holds the ids whose thumbnail download is in progress; an id is removed once its download
     * ends, whether it succeeded or threw, so it can be requested again later.
     */
    private val imageBeingDownloaded = mutableListOf<UUID>()
    internal val groupStream = MutableLiveData<List<GroupResponse>>()
    internal val errorStream = LiveEvent<Throwable>()

    fun groupStream() = groupStream.immutable()
    fun errorStream() = errorStream.immutable().debounce(viewModelScope)

    fun init() {
        viewModelScope.launch {
            try {
                groupStream.value = getGroups()
            } catch (e: Throwable) {
                Timber.e(e, "backend error")
                errorStream.value = e
            }
        }
    }

    fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int) {
        if (!imageBeingDownloaded.contains(uuid)) {
            viewModelScope.launch {
                imageBeingDownloaded.add(uuid)
                try {
                    storageAPI.downloadThumbnail(arrayOf(uuid), imageView, placeHolder = placeHolder)
                } catch (e: Throwable) {
                    Timber.w(e, "couldn't download image")
                }
                imageBeingDownloaded.remove(uuid)
            }
        }
    }

    /**
     * The returned event gets Unit after a successful join or leave and reload, or null when the
     * response is unsuccessful or any call throws; in those failure cases the error is also sent
     * to errorStream.
     */
    fun changeMembership(groupResponse: GroupResponse, to: Boolean) : LiveData<Unit> {
        val event = LiveEvent<Unit>()
        viewModelScope.launch {
            try {
                val response = if (to) {
                    channelsApi.joinGroup(MembershipGroupRequest(groupResponse.id))
                } else {
                    channelsApi.leaveGroup(MembershipGroupRequest(groupResponse.id))
                }
                // An unsuccessful HTTP status comes back as a Response rather than an exception,
                // so it is wrapped in HttpException here to reach errorStream like thrown errors.
                if (!response.isSuccessful) {
                    errorStream.value = HttpException(response)
                    event.value = null
                    return@launch
                }
                val groups = getGroups()
                // keep the news channel subscription state in sync with the reloaded groups
                val generalChannel = groups.firstOrNull { it.name.equals(Constants.NEWS_CHANNEL_NAME, ignoreCase = true) }
                // A missing news channel counts as not subscribed.
                val isSubscribed = generalChannel?.isMember == true
                MessengerModuleApi.userIsSubscribedToNewsChannelStateFlow.emit(isSubscribed)
                groupStream.value = groups
                event.value = Unit
            } catch (e: Throwable) {
                errorStream.value = e
                event.value = null
            }
        }
        return event
    }

    /**
     * Sorts by priority, then by the first character of the name, with null names first; for
     * example (2,"A"), (1,"Zeta"), (1,"Alpha") becomes (1,"Alpha"), (1,"Zeta"), (2,"A"). Groups
     * that tie on both keys keep the backend's order because the sort is stable.
     */
    internal suspend fun getGroups() : List<GroupResponse> {
        return channelsApi.searchUserGroups(
            SearchUserGroupsRequest()
        ).filter { it.type == GroupType.broadcast }.sortedWith(
            compareBy({ it.priority }, { it.name?.firstOrNull() })
        )
    }

    fun getCachedImageUrl(imageId: UUID): String? = imageCache.getImageUrl(imageId)
}
