/*
 * Holds the push-notification settings for one channel, identified by a UUID, and the single entry
 * the user is editing. Init shows the cached config, then replaces it with what the backend
 * returns for that channel. LoadConfig copies one entry into editedEntry, and the day and
 * time-slot methods change only that copy. Save(position) writes the copy back into config.
 * SaveAsync then sends the status, and optionally the entries, to the backend. The streams push
 * every change to observers, and any failure goes to errorStream.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ScrollHandler
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ScrollHandlerImpl
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.PushCache
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.LocalNotificationConfig
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.MissPublicationNotificationsConfigPayload
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigEntry
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigEntryTimeSlot
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigPayload
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.SearchNotificationsConfigRequest
import de.syrozo.nuernberg.mobil.crm.util.extensions.nilUUID
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import java.util.UUID

@Suppress("Unused")
class ChannelPushViewModel(
    private val imageCache: ImageCache,
    private val pushCache: PushCache,
    private val channelsAPI: ChannelsAPI
) : ViewModel(), ScrollHandler by ScrollHandlerImpl() {

    /**
     * Set by any edit to config. Cleared by a new init, by clear, and by saveAsync once the status
     * call returns, whatever its HTTP code.
     */
    var isConfigChanged = false
        private set

    /**
     * True whenever preEditedEntry is null, as it is for new entries, because editedEntry itself
     * is never null.
     */
    val isEntryChanged: Boolean
    get() {
        Timber.d("edit: $editedEntry, pre: $preEditedEntry")
        return editedEntry != preEditedEntry
    }

    private var preEditedEntry: NotificationsConfigEntry? = null
    /**
     * An entry needs at least one day. With no slots it is valid only when allDay is set. With
     * slots it defers to areTimeslotsCorrect.
     */
    val isEntryValid: Boolean
    get() = when {
        !hasDays -> false
        editedEntry.timeSlots.isEmpty() -> editedEntry.allDay
        else -> areTimeslotsCorrect
    }

    val hasDays get() = editedEntry.days.isNotEmpty()
    val hasTimeslots get() = editedEntry.allDay || editedEntry.timeSlots.isNotEmpty()
    // falls back to allDay when there are no slots or any slot ends before it starts
    val areTimeslotsCorrect get() = if (editedEntry.timeSlots.isNotEmpty() && editedEntry.timeSlots.all {
            it.start < it.stop
        }) {
        true
    } else {
        editedEntry.allDay
    }

    /**
     * nilUUID marks that no config is loaded, so the first init with any real UUID triggers a
     * load.
     */
    private var currentConfig: UUID = nilUUID
    var config: LocalNotificationConfig = LocalNotificationConfig()
    var editedEntry: NotificationsConfigEntry = NotificationsConfigEntry(true)

    private val timeSlotStream: MutableLiveData<Array<NotificationsConfigEntryTimeSlot>> = MutableLiveData()
    private val dayStream: MutableLiveData<Array<Int>> = MutableLiveData()
    private val entriesStream: MutableLiveData<Array<NotificationsConfigEntry>> = MutableLiveData()
    private val errorStream: LiveEvent<Throwable> = LiveEvent<Throwable>()

    fun timeSlotStream() = timeSlotStream.immutable()
    fun dayStream() = dayStream.immutable()
    fun entriesStream() = entriesStream.immutable()
    /**
     * Errors are debounced in viewModelScope, so a burst of failures reaches observers as fewer
     * events.
     */
    fun errorStream() = errorStream.immutable().debounce(viewModelScope)

    fun getImageUrl(uuid: UUID): String? = imageCache.getImageUrl(uuid)

    /**
     * The returned LiveData gets Unit once data is ready and null on failure. For the UUID already
     * loaded it gets Unit at once, with no backend call.
     */
    fun init(uuid: UUID, onSuccess: (()->Unit)? = null): LiveData<Unit> = MutableLiveData<Unit>().apply {
        if (uuid != currentConfig) {
            // The cached config is shown right away. Backend results overwrite it later.
            config = pushCache.get(uuid)
            currentConfig = uuid
            isConfigChanged = false
            viewModelScope.launch {
                try {
                    // Built fresh, so fields the backend does not return keep their default values
                    // instead of the cached ones.
                    val backendConfig = LocalNotificationConfig()
                    //membership
                    channelsAPI.getSubscriptionStatus(SearchNotificationsConfigRequest(uuid)).let {
                        if (it.isNotEmpty()) {
                            it.firstOrNull()?.let { first ->
                                backendConfig.userId = first.userId
                                backendConfig.isEnabled = first.isEnabled
                            }
                        }
                    }
                    //config
                    channelsAPI.getSubscriptionConfig(SearchNotificationsConfigRequest(uuid)).let {
                        if (it.isNotEmpty()) {
                            it.firstOrNull()?.let { first ->
                                backendConfig.entries = first.entries
                            }
                        }
                    }
                    // Replaces config as a whole, dropping any local edits made while the requests
                    // were in flight.
                    config = backendConfig
                    entriesStream.value = config.entries
                    value = Unit
                    // Runs only on success, so on failure the loadConfig callback from the other
                    // init never runs.
                    onSuccess?.invoke()
                } catch (throwable: Throwable) {
                    errorStream.value = throwable
                    value=null
                }
            }
        } else value = Unit
        // Publishes whatever config holds at this moment, which for a new UUID is the cached copy.
        entriesStream.value = config.entries
    }

    fun init(position: Int, isNew: Boolean, groupId: String) {
        // UUID.fromString throws on a malformed groupId. When the group differs, loading the entry
        // waits for the backend fetch to finish.
        if(currentConfig != UUID.fromString(groupId)){//not init
            init(UUID.fromString(groupId)){
                loadConfig(position, isNew)
            }
        } else {//already init
            loadConfig(position, isNew)
        }
    }

    private fun loadConfig(position: Int, isNew: Boolean) {
        // Throws if position is outside config.entries. Edits act on this copy, not on the stored
        // entry.
        editedEntry = config.entries[position].copy()
        // For a new entry there is no baseline to compare against, so isEntryChanged reports true.
        preEditedEntry = if(!isNew) editedEntry.copy() else null
        timeSlotStream.value = editedEntry.timeSlots
        dayStream.value = editedEntry.days
    }

    fun clear() {
        // Resetting to nilUUID forces the next init to reload, even for the same channel.
        currentConfig = nilUUID
        isConfigChanged = false
    }

    fun save(uuid: UUID) = pushCache.set(uuid, config)

    /**
     * The status call always goes first. The entries are sent only when full is true and the
     * status call returned 2xx.
     */
    fun saveAsync(uuid: UUID, full: Boolean = true): LiveData<Unit> = MutableLiveData<Unit>().apply {
        viewModelScope.launch {
            try {
                // A non-2xx status posts an HttpException, but the returned LiveData gets no value
                // on that path.
                channelsAPI.changeSubscriptionStatus(NotificationsConfigPayload(config.isEnabled, uuid)).let {
                    isConfigChanged = false
                    if(it.code() in 200..299){
                        if(full){
                            channelsAPI.changeSubscriptionConfig(MissPublicationNotificationsConfigPayload(uuid, config.entries)).let {
                                if(it.code() in 200..299)value = Unit
                                else errorStream.value = HttpException(it)
                            }
                        }else value = Unit
                    }
                    else errorStream.value = HttpException(it)
                }
            } catch (throwable: Throwable) {
                errorStream.value = throwable
                value=null
            }
        }
    }

    /**
     * If the write fails, for example on position 3 with two entries, an empty entry is appended
     * and the write retried. Size goes to 3, fails again, then 4, and the write succeeds.
     */
    fun save(position: Int) {
        isConfigChanged = true
        kotlin.runCatching {
            config.entries[position] = editedEntry.copy()
        }.onFailure {
            addEntry()
            save(position)
        }
    }

    fun enable(value: Boolean){
        // Only a real change of the enabled value marks config as changed.
        if(config.isEnabled != value)isConfigChanged = true
        config.isEnabled = value
    }

    fun addEntry() {
        isConfigChanged = true
        // EntriesStream is not updated here. Observers see the new entry only after a later
        // publish.
        config.entries = config.entries + NotificationsConfigEntry()
    }

    fun removeEntry(position: Int) {
        isConfigChanged = true
        // Entries after position shift down by one. An out-of-range position removes nothing but
        // still sets isConfigChanged.
        config.entries = config.entries.filterIndexed { i, _ -> i != position }.toTypedArray()
        entriesStream.value = config.entries
    }

    fun addTimeSlot(){
        // Appends a default slot, which areTimeslotsCorrect may count as invalid until the user
        // sets start and stop.
        editedEntry.timeSlots = editedEntry.timeSlots + NotificationsConfigEntryTimeSlot()
        timeSlotStream.value = editedEntry.timeSlots
    }
    fun removeTimeSlot(index: Int) {
        editedEntry.timeSlots = editedEntry.timeSlots.filterIndexed {
            i, _ -> i != index
        }.toTypedArray()
        timeSlotStream.value = editedEntry.timeSlots
    }

    fun addDay(dayOfWeek: Int) {
        // Keeps days unique and ascending. Adding 2 to [1, 3] gives [1, 2, 3], and adding 3 again
        // leaves it unchanged.
        editedEntry.days = (editedEntry.days + dayOfWeek).distinct().sorted().toTypedArray()
        dayStream.value = editedEntry.days
    }
    fun removeDay(dayOfWeek: Int) {
        // Removing a day that is not present leaves the list as it was, still sorted.
        editedEntry.days = editedEntry.days.filter { it != dayOfWeek }.distinct().sorted().toTypedArray()
        dayStream.value = editedEntry.days
    }

    /**
     * A true value for to joins the group and false leaves it. The LiveEvent gets Unit on a 2xx
     * response, and on any other response or exception it gets null while the error goes to
     * errorStream.
     */
    fun changeMembership(groupId: UUID, to: Boolean): LiveData<Unit> = LiveEvent<Unit>().apply {
        viewModelScope.launch {
            try {
                if(to){
                    channelsAPI.joinGroup(MembershipGroupRequest(groupId)).let {
                        if(it.code() in 200..299) value = Unit
                        else {
                            errorStream.value = HttpException(it)
                            value = null
                        }
                    }
                } else {
                    channelsAPI.leaveGroup(MembershipGroupRequest(groupId)).let {
                        if(it.code() in 200..299) value = Unit
                        else {
                            errorStream.value = HttpException(it)
                            value = null
                        }
                    }
                }
            } catch (throwable: Throwable) {
                errorStream.value = throwable
                value=null
            }
        }
    }
}
