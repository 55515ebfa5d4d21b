/*
 * Loads the user's channel groups from the backend, keeps them in a shared list and in the feed
 * cache, and exposes them to the UI as channel state. The feed cache is shown first for a fast
 * start, and backend results then replace it. Most backend calls go through getGroups, which also
 * fills the user cache, replaces the cached channels and sets first-seen counts. Errors, the
 * loading flag, the chat group to open and scroll requests are sent out as one-shot LiveEvents.
 * Menu visibility is held in Compose state.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.MessengerModuleApi
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.internal.backend.AuthManager
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler
import de.syrozo.nuernberg.mobil.crm.internal.storage.FeedCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.UserCache
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupState
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.util.Constants
import retrofit2.HttpException
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions")
class ChannelsViewModel(
    private val channelsApi: ChannelsAPI,
    private val feedCache: FeedCache,
    private val authManager: AuthManager,
    private val storageAPI: StorageAPI,
    private val imageCache: ImageCache,
    private val userCache: UserCache,
    private val flavourDependentConfiguration: FlavourDependentConfiguration,
    private val messengerSharedPrefsHandler: MessengerSharedPrefsHandler
) : ViewModel() {

    /**
     * Holds the polling coroutine so loadChannels never starts a second poller while one is
     * active.
     */
    private var channelsJob: Job? = null
    /**
     * Holds only the most recently launched find-or-join job, so cancelFindAndJoinChatChannelJob
     * cancels that one.
     */
    private var findAndJoinChatChannelJob: Job? = null
    /**
     * UUIDs whose thumbnail download is in flight, used to drop duplicate requests for the same
     * image.
     */
    private val imageBeingDownloaded = arrayListOf<UUID>()
    /**
     * Working copy of the last group list; updateGroupsList replaces its contents and hands out
     * this same list instance.
     */
    private val groups = arrayListOf<GroupResponse>()

    /** true, if menu is expanded */
    var mutableMenuShown by mutableStateOf(false)
        private set

    /** true, if accessibility menu is expanded */
    var mutableAccessibilityMenuShown by mutableStateOf(false)
        private set

    private val mutableChannelStateStream = MutableLiveData<ChannelsState>()
    fun channelStateStream(): LiveData<ChannelsState> = mutableChannelStateStream.immutable()

    private val errorStream = LiveEvent<Throwable>()
    /**
     * Goes through the shared debounce extension with its default delay; the two streams below
     * pass 0L instead.
     */
    fun errorStream() = errorStream.immutable().debounce(viewModelScope = viewModelScope)
    private val chatGroupStream = LiveEvent<GroupResponse?>()
    fun chatGroupStream() = chatGroupStream.immutable().debounce(viewModelScope, 0L)
    private val mutableLoadingLiveEvent = LiveEvent<Boolean>()
    fun loadingLiveEvent() = mutableLoadingLiveEvent.immutable().debounce(viewModelScope, 0L)
    private val mutableScrollToTopLiveEvent = LiveEvent<Unit>()
    fun scrollToTopLiveEvent(): LiveData<Unit> = mutableScrollToTopLiveEvent.immutable()
    private val mutableShowDefectReportOnboardingScreenLiveEvent = LiveEvent<Unit>()
    fun showDefectReportOnboardingScreenLiveEvent(): LiveData<Unit> =
        mutableShowDefectReportOnboardingScreenLiveEvent.immutable()

    /**
     * When hasAccessibilityFeatures is true, the loop runs one fetch and stops; otherwise it polls
     * every 20 seconds until the job is cancelled.
     */
    fun loadChannels(hasAccessibilityFeatures: Boolean) {
        if (channelsJob?.isActive != true) {
            channelsJob = viewModelScope.launch {
                // Cached channels are shown right away only if the cache is non-empty, so an empty
                // cache does not clear the screen before the first fetch.
                feedCache.getChannels().asList().takeIf { it.isNotEmpty() }?.let {
                    setChannelStateValue(it.updateGroupsList())
                }
                while (isActive) {
                    try {
                        val feedGroups = getGroups().updateGroupsList()

                        // Publishes whether the user is a member of the group whose name matches
                        // the news channel name, ignoring case; if there is no such group, false
                        // is emitted.
                        MessengerModuleApi.userIsSubscribedToNewsChannelStateFlow.emit(
                            value = feedGroups.firstOrNull { group ->
                                group.name.equals(Constants.NEWS_CHANNEL_NAME, ignoreCase = true)
                            }?.isMember == true
                        )
                        setChannelStateValue(feedGroups)
                    } catch (throwable: CancellationException) {
                    } catch (throwable: Throwable) {
                        Timber.e(throwable, "backend error")
                        // getGroups has already written to the cache on success, so an empty cache
                        // here means nothing was ever loaded and the UI gets
                        // ContentNotAvailableException instead of the raw error.
                        if (feedCache.getChannels().isEmpty()) {
                            errorStream.postValue(ContentNotAvailableException())
                        } else {
                            errorStream.postValue(throwable)
                        }
                    }
                    if (hasAccessibilityFeatures) {
                        break
                    }
                    // poll again after 20 seconds
                    delay(20_000L)
                }
            }
        }
    }

    /**
     * Returns a new LiveData on each call. It holds the cached group if there is one; otherwise it
     * holds the group fetched by id, or null on failure or when no group has that id.
     */
    fun getChannel(uuid: UUID): LiveData<GroupResponse?> {
        val liveData = MutableLiveData<GroupResponse?>()
        viewModelScope.launch {
            val cachedGroup = feedCache.getChannels().firstOrNull { it.id == uuid }
            if (cachedGroup != null) {
                liveData.value = cachedGroup
            } else {
                val group = runCatching { getGroup(uuid) }
                    .onFailure { Timber.e(it, "backend error"); errorStream.value = it }
                    .getOrNull()?.firstOrNull { it.id == uuid }
                if (group != null) {
                    // The fetched group is added to the cached channels only when no cached entry
                    // has the same id, so repeated lookups do not create duplicates.
                    feedCache.getChannels().toMutableList().also {
                        if (it.none { cachedChannel -> cachedChannel.id == group.id }) {
                            it.add(group)
                            it.let(feedCache::setChannels)
                        }
                    }
                }
                liveData.value = group
            }
        }
        return liveData
    }

    /**
     * Goal: If the user hasn't seen the onboarding screen yet and isn't a member of the defect report channel yet,
     * we need to show him the defect report onboarding screen
     */
    fun checkDefectReportChannelSubscription() {
        // Writes to the same job field as findAndJoinChatChannel, so a cancel affects whichever of
        // the two was launched last.
        findAndJoinChatChannelJob = viewModelScope.launch {
            mutableLoadingLiveEvent.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // The cache is checked first; the backend search runs only when no cached
                    // channel has the defect report type.
                    val isDefectReportGroupAvailable =
                        feedCache.getChannels().firstOrNull { channelResponse ->
                            channelResponse.type == GroupType.defectreport
                        } != null
                            || channelsApi.searchUserGroups(
                                SearchUserGroupsRequest(
                                    includeChannels = true
                                )
                            ).any { channelResponse ->
                                channelResponse.type == GroupType.defectreport
                            }

                    // If a defect report group exists, or the onboarding was already shown, the
                    // user goes straight to find-or-join; only when neither holds is the
                    // onboarding screen requested.
                    if (isDefectReportGroupAvailable ||
                        messengerSharedPrefsHandler.hasDefectReportOnboardingScreenAlreadyBeenShown()
                    ) {
                        // Launches a separate coroutine on viewModelScope and replaces
                        // findAndJoinChatChannelJob; this coroutine does not wait for it.
                        findAndJoinChatChannel(GroupType.defectreport)
                    } else {
                        mutableShowDefectReportOnboardingScreenLiveEvent.postValue(Unit)
                    }
                } catch (throwable: CancellationException) {
                } catch (throwable: Throwable) {
                    errorStream.postValue(throwable)
                    chatGroupStream.postValue(null)
                } finally {
                    mutableLoadingLiveEvent.postValue(false)
                }
            }
        }
    }

    /**
     * Finds the user's group of the given type, creates and joins it if needed and posts it to the chat group stream.
     */
    fun findAndJoinChatChannel(byType: GroupType) {
        findAndJoinChatChannelJob = viewModelScope.launch {
            // The onboarding flag is set only for the defect report type, and before any request,
            // so a failed join still counts as shown.
            if (byType == GroupType.defectreport) {
                messengerSharedPrefsHandler.setDefectReportOnboardingAsShown()
            }
            mutableLoadingLiveEvent.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // get user groups, if a group with type exists use this group or create a new one
                    val channelsResponse = channelsApi.searchUserGroups(
                        SearchUserGroupsRequest(
                            includeChannels = true
                        )
                    )
                    // Takes the first of the user's groups with the requested type. Only when none
                    // exists is a new group created, with an empty name, state new_ and the auth
                    // subject parsed as a UUID. A subject that is not a UUID string throws, and
                    // the catch below handles it.
                    val group = channelsResponse.firstOrNull {
                        it.type == byType
                    } ?: channelsApi.createGroup(
                        GroupRequest(
                            "",
                            byType,
                            GroupState.new_,
                            null,
                            null,
                            UUID.fromString(authManager.subject)
                        )
                    )

                    // join group if the user isn't a member yet
                    if (getGroups().none { it.id == group.id }) {
                        // After joining, getGroups runs again only to refresh the shared list and
                        // the caches; its result is not used here.
                        channelsApi.joinGroup(
                            MembershipGroupRequest(
                                groupId = group.id
                            )
                        )
                        getGroups()
                    }
                    mutableMenuShown = false
                    // The menu is closed first, and the group is posted 250 ms later.
                    delay(timeMillis = 250)
                    chatGroupStream.postValue(group)
                } catch (throwable: CancellationException) {
                } catch (throwable: Throwable) {
                    errorStream.postValue(throwable)
                    // Posts null so observers waiting for a chat group get an answer on failure
                    // too.
                    chatGroupStream.postValue(null)
                } finally {
                    mutableLoadingLiveEvent.postValue(false)
                }
            }
        }
    }

    /**
     * Affects only the last job stored in findAndJoinChatChannelJob.
     */
    fun cancelFindAndJoinChatChannelJob() {
        findAndJoinChatChannelJob?.cancel()
    }

    fun switchMenuVisibility() {
        this.mutableMenuShown = this.mutableMenuShown.not()
    }

    fun switchAccessibilityMenuVisibility() {
        this.mutableAccessibilityMenuShown = this.mutableAccessibilityMenuShown.not()
    }

    fun cancelChannelJob() {
        channelsJob?.cancel()
    }

    /**
     * Drops the call while the same UUID is still downloading. The UUID is removed after success
     * or failure, so a failed image can be requested again.
     */
    fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int) {
        if (uuid !in imageBeingDownloaded) {
            viewModelScope.launch {
                imageBeingDownloaded.add(uuid)
                runCatching {
                    storageAPI.downloadThumbnail(
                        ids = arrayOf(uuid),
                        imageView = imageView,
                        placeHolder = placeHolder
                    )
                }.onFailure {
                    Timber.w(it, "couldn't download image")
                }
                imageBeingDownloaded -= uuid
            }
        }
    }

    fun leaveChannel(groupResponse: GroupResponse) {
        viewModelScope.launch {
            runCatching {
                val response = channelsApi.leaveGroup(
                    MembershipGroupRequest(
                        groupId = groupResponse.id
                    )
                )
                // Only a 2xx response changes local state; any other code is turned into an
                // HttpException on the error stream, and nothing is removed.
                when (response.code()) {
                    in 200..299 -> {
                        // filter builds a new list, so updateGroupsList can clear groups before
                        // copying the remaining entries back in.
                        groups.filter { group -> group.id != groupResponse.id }.updateGroupsList()
                            .also(::setChannelStateValue)

                        // before updating feedCache, look if news channel exists inside groups (cached)
                        val newsGroup = groups.firstOrNull { group ->
                            group.name.equals(Constants.NEWS_CHANNEL_NAME, ignoreCase = true)
                        }
                        MessengerModuleApi.userIsSubscribedToNewsChannelStateFlow.emit(
                            value = newsGroup?.isMember == true
                        )
                        // Stores the shared groups list itself in the feed cache.
                        feedCache.setChannels(groups)
                    }
                    else -> {
                        errorStream.value = HttpException(response)
                    }
                }
            }.onFailure {
                errorStream.value = it
            }
        }
    }

    /**
     * A value of -1 is treated as "no count stored yet" by getGroups.
     */
    fun getSeenCount(uuid: UUID) = feedCache.getCount(uuid)

    /**
     * Unlike the polling loop, this uses postValue and can ask the list to scroll to the top after
     * it is submitted.
     */
    fun refresh(scrollToTopAfterRefresh: Boolean = false) {
        viewModelScope.launch {
            try {
                getGroups().updateGroupsList().also {
                    postChannelState(it, scrollToTopAfterRefresh)
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "backend error")
                errorStream.postValue(throwable)
            }
        }
    }

    /**
     * Asks for a scroll only when an item moves into the first position, so a new top entry stays
     * visible.
     */
    fun onItemRangeMoved(toPosition: Int) {
        if (toPosition == 0) {
            mutableScrollToTopLiveEvent.value = Unit
        }
    }

    fun onListSubmitted(scrollToTop: Boolean) {
        if (scrollToTop) {
            mutableScrollToTopLiveEvent.value = Unit
        }
    }

    fun onDestroyView() {
        mutableMenuShown = false
    }

    fun getCachedImageUrl(imageId: UUID) = imageCache.getImageUrl(id = imageId)

    fun hideExpandableMenu() {
        mutableMenuShown = false
    }

    /**
     * Replaces the contents of groups with the receiver and returns groups itself. The receiver
     * must not be groups, because clear runs before addAll.
     */
    private fun List<GroupResponse>.updateGroupsList(): List<GroupResponse> {
        groups.clear()
        groups.addAll(this)
        return groups
    }

    /**
     * Sets the value directly, so it must run on the main thread; scrollToTop keeps its default of
     * false.
     */
    private fun setChannelStateValue(adapterList: List<GroupResponse>) {
        mutableChannelStateStream.value = ChannelsState(
            groupData = GroupData(
                adapterList = ChannelsDataManager.createAdapterList(groups = adapterList)
            ),
            isRefreshing = false
        )
    }

    /**
     * Uses postValue so it can be called from any thread; the value reaches observers later on the
     * main thread.
     */
    private fun postChannelState(adapterList: List<GroupResponse>, scrollToTop: Boolean = false) {
        mutableChannelStateStream.postValue(
            ChannelsState(
                groupData = GroupData(
                    adapterList = ChannelsDataManager.createAdapterList(groups = adapterList),
                    scrollToTop = scrollToTop
                ),
                isRefreshing = false
            )
        )
    }

    /**
     * Asks only for the group types enabled in the flavour configuration, with channels included.
     * Each successful call replaces the feed cache, and every non-null cloakId must be a UUID
     * string.
     */
    private suspend fun getGroups(): List<GroupResponse> =
        flavourDependentConfiguration.availableGroupTypes.map { it.value }
            .let { types ->
                SearchUserGroupsRequest(
                    type = types,
                    includeChannels = true
                )
            }.let { request ->
                channelsApi.searchUserGroups(
                    request
                ).asList()
            }.also {
                // pre-fill userCache
                it.mapNotNull { channel ->
                    channel.cloakId
                }.distinct().forEach { cloakId ->
                    userCache.initializeIfNeeded(
                        userId = UUID.fromString(cloakId)
                    )
                }
            }.also {
                // Replaces all cached channels with this response, so groups missing from it also
                // leave the cache.
                feedCache.setChannels(
                    response = it
                )
            }.also {
                // Sets the count only for groups that have none stored yet (-1). For example, a
                // group first seen with contentCount 5 is stored as 5, while a group that already
                // has a count keeps it.
                it.forEach { channelResponse ->
                    if (feedCache.getCount(uuid = channelResponse.id) == -1) {
                        feedCache.setCount(
                            uuid = channelResponse.id,
                            count = channelResponse.contentCount
                        )
                    }
                }
            }

    /**
     * Searches by a single id; the result is a list, and the caller picks the matching entry.
     */
    private suspend fun getGroup(id: UUID): List<GroupResponse> =
        SearchUserGroupsRequest(
            id = arrayOf(id),
            includeChannels = true
        ).let { request ->
            channelsApi.searchUserGroups(
                request
            ).asList()
        }

    /**
     * Both fields are nullable; the code here always sets isRefreshing to false.
     */
    data class ChannelsState(
        val groupData: GroupData? = null,
        val isRefreshing: Boolean? = null
    )

    /**
     * scrollToTop is true only for refreshes that asked for it.
     */
    data class GroupData(
        val adapterList: List<AdapterData<*>>, val scrollToTop: Boolean = false
    )

    /**
     * Sent on the error stream when a fetch fails and the feed cache holds no channels to fall
     * back on.
     */
    class ContentNotAvailableException : RuntimeException()
}
