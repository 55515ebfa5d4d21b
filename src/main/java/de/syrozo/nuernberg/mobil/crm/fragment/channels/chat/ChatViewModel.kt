/*
 * A view model for one group chat screen: it loads the group's messages from the backend, adds
 * local placeholders for images still being uploaded, sorts the result newest first, stores it in
 * feedCache and emits it through chatStream. init starts this loading, once or every five seconds,
 * and must be called before the screen shows live data; refresh and every send method reuse the
 * same loadMessages path. Sending text or a selected option first prepends a placeholder to the
 * replayed list, then creates the message and reloads. Image and document transfers track ids in
 * in-memory lists to avoid duplicate work, and failures of most calls end up in errorStream.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soywiz.klock.DateTimeTz
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ScrollHandler
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ScrollHandlerImpl
import de.syrozo.nuernberg.mobil.crm.internal.backend.AuthManager
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.exception.DefectEndCustomerResponseValidationError
import de.syrozo.nuernberg.mobil.crm.internal.backend.exception.DefectUnexpectedEndCustomerResponse
import de.syrozo.nuernberg.mobil.crm.internal.storage.FeedCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.UserCache
import de.syrozo.nuernberg.mobil.crm.model.backend.AbsenceNote
import de.syrozo.nuernberg.mobil.crm.model.backend.AttachmentTypeEnum
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.CreateContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.CreateContentRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.ImagePartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.InputType
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequestContent
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequestGroup
import de.syrozo.nuernberg.mobil.crm.model.backend.SelectOption
import de.syrozo.nuernberg.mobil.crm.model.backend.SelectedOptionsPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.TextPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigPayload
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.ContentFileTopicPayload
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.RequestUploadRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.StorageServiceTopic
import de.syrozo.nuernberg.mobil.crm.util.chat.SendButtonStateObserver
import de.syrozo.nuernberg.mobil.crm.util.extensions.fileProviderAuthority
import de.syrozo.nuernberg.mobil.crm.util.extensions.nilUUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.util.UUID

class ChatViewModel(private val authManager: AuthManager, internal val channelsApi: ChannelsAPI, internal val storageAPI: StorageAPI, private val imageCache: ImageCache, private val usersCache: UserCache, internal val feedCache: FeedCache) :
    ViewModel() {

    /**
     * Set to true only after an uploaded image's message was created successfully; nothing in this
     * class resets it.
     */
    internal var hasImageBeenUploadedInThisPrompt = false

    var shouldAskForImage = false

    /**
     * Placeholders for uploads in flight. loadMessages appends them to every server result so they
     * stay visible, and while this list is not empty the polling loop and refresh skip their
     * loads.
     */
    private val imagesBeingUploaded = mutableListOf<ContentResponse>()
    /**
     * Ids of documents being downloaded. The list blocks a second open or share of the same file
     * and tells downloadAndOpenDocument when no other download is running.
     */
    private val documentsBeingDownloaded = mutableListOf<UUID>()
    /**
     * Thumbnail ids whose download is running; requestImage ignores a request while its id is
     * listed.
     */
    private val imageBeingDownloaded = mutableListOf<UUID>()
    /**
     * File names fetched by requestFileName, keyed by file id; getFileName reads them and returns
     * null until a fetch succeeded.
     */
    private val fileNames = mutableMapOf<UUID, String>()
    /**
     * Emits a file id whenever that file's name was fetched or its download finished, so the UI
     * can rebind just that item.
     */
    private val fileNameStream = MutableLiveData<UUID>()

    /**
     * Replay of one keeps the latest list. createMessage and createSelectedOptionMessage read it
     * through replayCache to put their placeholder in front of it.
     */
    private val chatStream = MutableSharedFlow<List<ContentResponse>>(1)
    internal val errorStream = LiveEvent<Throwable>()
    /**
     * Without replay; loadMessages emits false here after each successful load.
     */
    private val mutableIsLoading = MutableSharedFlow<Boolean>()
    private val snackbarStream = MutableLiveData<String>()
    private val mutableInputFieldContainerVisibilityFlow = MutableSharedFlow<Boolean>()
    internal val mutableInputTypeFlow = MutableSharedFlow<Int>()
    /**
     * Replay of one, so a collector that subscribes late still gets the last length bounds.
     */
    internal val mutableConstraintFlow = MutableSharedFlow<Pair<Int?, Int?>>(1)

    /**
     * Length bounds for createMessage: first is the minimum, second the maximum, and null means no
     * bound on that side.
     */
    internal var constraints = Pair<Int?, Int?>(null, null)

    internal val mutableImageUploadVisibilityFlow = MutableSharedFlow<Boolean>()

    val scrollHandler: ScrollHandler = ScrollHandlerImpl()

    val sendButtonStateObserver = SendButtonStateObserver()

    fun fileNameStream(): LiveData<UUID> = fileNameStream.immutable()
    fun chatStream(): SharedFlow<List<ContentResponse>> = chatStream
    val fetchFlow: SharedFlow<List<ContentResponse>> get() = chatStream
    /**
     * Each call builds a new debounced mediator, so the UI should observe the result of one call
     * instead of calling it repeatedly.
     */
    fun errorStream(): MediatorLiveData<Throwable> = errorStream.immutable().debounce(viewModelScope)
    fun isLoading(): SharedFlow<Boolean> = mutableIsLoading
    fun snackbarStream(): LiveData<String> = snackbarStream.immutable()
    fun inputFieldContainerVisibilityFlow(): SharedFlow<Boolean> = mutableInputFieldContainerVisibilityFlow
    fun inputTypeFlow(): SharedFlow<Int> = mutableInputTypeFlow
    fun inputConstraintFlow(): SharedFlow<Pair<Int?, Int?>> = mutableConstraintFlow.asSharedFlow()
    fun imageUploadVisibilityFlow(): SharedFlow<Boolean> = mutableImageUploadVisibilityFlow

    /**
     * Runs for the life of the view model.
     */
    init {
        viewModelScope.launch {
            // Because of the 500 ms debounce, only a loading value that is not followed by another
            // within 500 ms reaches the send button state.
            isLoading().debounce(500).collect { isLoading ->
                sendButtonStateObserver.isLoading = isLoading
            }
        }
    }

    /**
     * Empty when the subject is null. createTempMessage parses this value with UUID.fromString, so
     * placeholders need a subject in UUID form.
     */
    val userId: String
        get() = authManager.subject.orEmpty()

    /**
     * Counts only what feedCache holds for the group; no network call is made.
     */
    fun getCachedCount(groupId: UUID) = feedCache.get(groupId).size

    fun sendButtonEnableFlow() = sendButtonStateObserver.isEnabledFlow

    /**
     * Each call starts its own coroutine, so calling init twice for a screen runs two loops. With
     * accessibility features the group is loaded once; otherwise it is reloaded every five seconds
     * until viewModelScope is cancelled. Load errors go to errorStream.
     */
    fun init(group: GroupResponse, hasAccessibilityFeatures: Boolean) {
        viewModelScope.launch {

            // Shows the cached feed before the first network answer. ifEmpty turns an empty cache
            // into null, so nothing is emitted in that case.
            feedCache.get(group.id).ifEmpty { null }?.let {
                chatStream.emit(it)
            }

            while (isActive) {
                // Loads are skipped while an upload is pending; uploadImage does its own reloads.
                if (imagesBeingUploaded.isEmpty()) {
                    loadMessages(group.id) { errorStream.value = it }
                }
                if (hasAccessibilityFeatures) {
                    break
                }
                // The delay also runs after a skipped load, so an upload postpones polling in
                // five-second steps.
                delay(5000L)
            }
        }
    }

    /**
     * Loads once, unless an image upload is in flight; errors go to errorStream.
     */
    fun refresh(groupId: UUID) {
        viewModelScope.launch {
            if (imagesBeingUploaded.isEmpty()) {
                loadMessages(groupId) { errorStream.value = it }
            }
        }
    }

    /**
     * Example: with min 1 and max 5, "hello" (5 chars) passes and "" fails; with only max 5, ""
     * passes; with both null every text passes.
     */
    private fun validate(data: String, min: Int?, max: Int?): Boolean {
        return when {
            min != null && max != null -> data.length in min..max
            min != null -> data.length >= min
            max != null -> data.length <= max
            else -> true
        }
    }

    @Suppress("ThrowableNotThrown")
    fun createMessage(groupId: UUID, message: String) {
        viewModelScope.launch {
            // On failure a validation error is posted and the method returns before any
            // placeholder is shown or request is sent.
            if (!validate(message, constraints.first, constraints.second)) {
                errorStream.value = DefectEndCustomerResponseValidationError(RuntimeException())
                return@launch
            }
            try {
                // The placeholder goes first because the list is sorted newest first; orEmpty
                // covers the case where nothing has been emitted yet.
                val newContentList = mutableListOf(createTempMessage(groupId, message))
                val contentList = chatStream().replayCache.firstOrNull().orEmpty()
                newContentList.addAll(contentList)
                chatStream.emit(newContentList)
                val requestBody = CreateContentRequest(
                    groupId, arrayOf(
                        TextPartRequest(type = ContentPartType.Text.value, value = message)
                    )
                )
                channelsApi.createMessage(requestBody)

                // The reload swaps the placeholder for the server's copy. Its errors are only
                // logged, because the message was already created.
                loadMessages(groupId) { Timber.w(it) }
            } catch (e: Throwable) {
                Timber.w(e, "couldn't send message")
                if (e is HttpException) {
                    // If the error body is null, toString gives the text "null", which matches
                    // neither marker.
                    val errorBody = e.response()?.errorBody()?.string().toString()
                    // These two error-body markers map to their own error types. Any other HTTP
                    // failure reaches errorStream as is.
                    if (errorBody.contains("endcustomerresponsevalidationerror")) {
                        errorStream.value = DefectEndCustomerResponseValidationError(e)
                    } else if (errorBody.contains("unexpectedendcustomerresponse")) {
                        errorStream.value = DefectUnexpectedEndCustomerResponse(e)
                    } else {
                        errorStream.value = e
                    }
                } else {
                    errorStream.value = e
                }
            }
        }
    }

    /**
     * Follows the same placeholder-create-reload steps as createMessage, shows the option's label
     * as the placeholder text and sends only the option id. No length check is made, and every
     * failure goes to errorStream unchanged.
     */
    fun createSelectedOptionMessage(groupId: UUID, selectedOption: SelectOption) {
        viewModelScope.launch {
            try {
                val newContentList = mutableListOf(createTempMessage(groupId, selectedOption.label))
                val contentList = chatStream().replayCache[0]
                newContentList.addAll(contentList)
                chatStream.emit(newContentList)
                val requestBody = CreateContentRequest(
                    groupId, arrayOf(
                        SelectedOptionsPartRequest(type = ContentPartType.SelectedOptions.value, selectedOptionIds = listOf(selectedOption.id))
                    )
                )
                channelsApi.createMessage(requestBody)

                loadMessages(groupId) { Timber.w(it) }
            } catch (e: Throwable) {
                Timber.w(e, "couldn't upload image")
                errorStream.value = e
            }
        }
    }

    fun uploadImage(groupId: UUID, inputStream: InputStream, message: String? = null) {
        viewModelScope.launch {

            // The image part carries nilUUID because the real image id exists only after the
            // upload; a blank message adds no text part.
            val newMessage = createTempMessage(groupId = groupId, imageId = nilUUID, message = message)

            try {
                // Adding before the reload makes the placeholder appear at once, since
                // loadMessages merges this list into the feed.
                imagesBeingUploaded.add(newMessage)
                loadMessages(groupId) { Timber.w(it) }

                // The file is always sent as "image.png" under the "contentfile" topic for this
                // group; upload returns the id the image part needs.
                val requestBody = RequestUploadRequest(
                    "image.png", StorageServiceTopic(name = "contentfile", payload = ContentFileTopicPayload(groupId))
                )

                val imageId = storageAPI.upload(requestBody, inputStream)

                val imageRequest = ImagePartRequest(
                    version = 1,
                    type = ContentPartType.Image.value,
                    imageId = imageId
                )

                // A null or blank message sends the image part alone; otherwise the image part
                // comes first and the text part second.
                val messageRequests = if (message.isNullOrBlank()) {
                    arrayOf<CreateContentPartRequest>(imageRequest)
                } else {
                    val textRequest = TextPartRequest(
                        type = ContentPartType.Text.value,
                        value = message
                    )

                    arrayOf<CreateContentPartRequest>(imageRequest, textRequest)
                }

                val messageRequestBody = CreateContentRequest(
                    groupid = groupId,
                    parts = messageRequests
                )
                channelsApi.createMessage(messageRequestBody)

                // Removed before the reload so the server's message replaces the placeholder
                // rather than standing beside it.
                imagesBeingUploaded.remove(newMessage)
                loadMessages(groupId) { Timber.w(it) }
                hasImageBeenUploadedInThisPrompt = true
            } catch (e: Throwable) {
                // Removing first and reloading makes the placeholder vanish. Errors of that reload
                // and then the upload error both go to errorStream.
                imagesBeingUploaded.remove(newMessage)
                Timber.w(e, "couldn't upload image")
                loadMessages(groupId) { errorStream.value = it }
                errorStream.value = e
            }
        }
    }

    /**
     * Builds a local placeholder message that is shown until the backend returns the real one.
     */
    private fun createTempMessage(groupId: UUID, message: String? = null, imageId: UUID? = null): ContentResponse {
        // Parts use version 1 with no file or option data, and the message id is nilUUID, which
        // marks it as local.
        val parts = mutableListOf<ContentPartRequest>()

        if (imageId != null) parts.add(ContentPartRequest(1, ContentPartType.Image.value, null, imageId, null, null, false, nilUUID))
        if (!message.isNullOrBlank()) parts.add(ContentPartRequest(1, ContentPartType.Text.value, message, null, null, null, false, nilUUID))

        return ContentResponse(
            groupid = groupId,
            created = DateTimeTz.nowLocal(),
            creatorid = UUID.fromString(userId),
            parts = parts.toTypedArray(),
            id = nilUUID,
        )
    }

    /**
     * Starts a thumbnail download unless one for the same id is running; the id is released after
     * success or failure, and failures are only logged.
     */
    fun requestImage(uuid: UUID, imageView: AppCompatImageView, onStart: (() -> Unit)? = null, onSuccess: (() -> Unit)? = null, onError: ((Throwable?) -> Unit)? = null) {
        if (!imageBeingDownloaded.contains(uuid)) {
            viewModelScope.launch {
                imageBeingDownloaded.add(uuid)
                try {
                    storageAPI.downloadThumbnail(
                        ids = arrayOf(uuid),
                        imageView = imageView,
                        onStart = onStart,
                        onSuccess = onSuccess,
                        onError = onError,
                        placeHolder = R.drawable.ic_image_placeholder,
                    )
                } catch (e: Throwable) {
                    Timber.w(e, "couldn't download image")
                }
                imageBeingDownloaded.remove(uuid)
            }
        }
    }

    fun requestAvatar(creatorId: UUID, imageView: AppCompatImageView, onStart: (() -> Unit)? = null, onSuccess: (() -> Unit)? = null, placeHolder: Int) {
        // Nothing happens, and no callback is called, when the user is not in usersCache or has no
        // image id.
        usersCache.get(creatorId)?.imageId?.let { imageId ->
            viewModelScope.launch {
                try {
                    storageAPI.downloadAvatar(
                        creatorId = creatorId,
                        ids = arrayOf(imageId),
                        imageView = imageView,
                        onStart = onStart,
                        onSuccess = onSuccess,
                        placeHolder = placeHolder,
                    )
                } catch (e: Throwable) {
                    Timber.w(e, "couldn't download avatar")
                }
            }
        }
    }

    fun getCachedImageUrl(imageId: UUID): String? {
        return imageCache.getImageUrl(imageId)
    }

    fun getFileName(fileId: UUID): String? = fileNames[fileId]

    fun requestFileName(fileId: UUID) {
        viewModelScope.launch {
            // A success stores the name and emits the id on fileNameStream; a failure goes to
            // errorStream and leaves getFileName at null.
            runCatching { storageAPI.getDocumentSpecs(fileId) }
                .onSuccess {
                    fileNames[fileId] = it.name
                    fileNameStream.value = fileId
                }.onFailure {
                    errorStream.value = it
                }
        }
    }

    fun getUserName(creatorId: UUID): String? {
        val cachedUser = usersCache.get(creatorId)
        // Missing name parts become empty strings, so a user with only a first name gives that
        // name followed by a space.
        return if (cachedUser != null) {
            "${cachedUser.firstName ?: ""} ${cachedUser.lastName ?: ""}"
        } else {
            null
        }
    }

    /**
     * Fetches the group's messages, appends pending upload placeholders, warms usersCache for each
     * distinct creator, sorts by created time newest first and stores the list in feedCache. Any
     * exception inside the block, including from the caches, goes to onError, and then nothing is
     * emitted.
     */
    private suspend fun loadMessages(groupId: UUID, onError: (Throwable?) -> Unit) {
        @Suppress("ThrowableNotThrown") runCatching {
            // Build content search query
            val searchRequest = SearchContentRequest(
                group = SearchContentRequestGroup(id = groupId),
                content = SearchContentRequestContent()
            )

            val contentList = mutableListOf<ContentResponse>()
            contentList.addAll(channelsApi.getMessages(searchRequest))
            contentList.addAll(imagesBeingUploaded)

            val creatorIds = contentList.map { it.creatorid }.distinct()
            creatorIds.forEach {
                // Load users data for sender name and image
                usersCache.initializeIfNeeded(it)
            }

            // Newest messages first
            contentList.sortByDescending { it.created }

            return@runCatching contentList.also {
                feedCache.set(groupId, it)
            }
        }.onFailure {
            onError.invoke(it)
        }.onSuccess {
            chatStream.emit(it)
            // Only a successful load reports loading as false.
            mutableIsLoading.emit(false)
        }
    }

    class ContentNotAvailableException : RuntimeException()

    /**
     * Saves the full image into the public Downloads folder and posts a snackbar text on success;
     * errors go to errorStream.
     */
    fun downloadImage(context: Context, imageId: UUID) {
        viewModelScope.launch {
            try {
                val downloadFolder: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                storageAPI.downloadImageIntoFile(imageId, downloadFolder)

                snackbarStream.value = context.getString(R.string.image_downloaded)
            } catch (e: Throwable) {
                errorStream.value = e
            }
        }
    }

    /**
     * Calls the function of the same name with this view model and the event inside
     * viewModelScope, and returns the read-only event at once; its value comes later.
     */
    fun shareImage(context: Context, imageId: UUID): LiveData<File?> {
        val event = MutableLiveData<File?>()
        viewModelScope.launch { shareImage(context, this@ChatViewModel, imageId, event) }
        return event.immutable()
    }

    fun isDocumentDownloading(fileId: UUID): Boolean = documentsBeingDownloaded.contains(fileId)

    /**
     * Downloads a document into the cache's tempShare folder and emits an intent to share it or
     * open it. A repeat request while the same file is downloading emits null at once.
     */
    fun downloadAndOpenDocument(context: Context, document: ContentPartRequest, share: Boolean): LiveData<Intent?> {
        val event = LiveEvent<Intent?>()
        viewModelScope.launch {
            if (documentsBeingDownloaded.contains(document.fileId)) {
                event.value = null
                return@launch
            }
            val fileId = document.fileId!!
            documentsBeingDownloaded.add(fileId)

            // The directory is cleared when no other download is running, which also deletes the
            // file from the previous open or share.
            val tempShareDir = File(context.cacheDir, "tempShare")
            // documentsBeingDownloaded already holds this file, so a size of 1 means no other
            // download can be writing into the folder while it is cleared.
            if (!tempShareDir.exists()) {
                tempShareDir.mkdir()
            } else if (documentsBeingDownloaded.size == 1) {
                tempShareDir.deleteRecursively()
                tempShareDir.mkdir()
            }

            try {
                val response = storageAPI.getDocumentSpecs(fileId)
                // Taking only the name part of the server file name keeps the file inside
                // tempShare even if the name contains directories.
                val file = File(tempShareDir, File(response.name).name)

                storageAPI.downloadDocumentIntoFile(response, file)

                // Released before the intent is built; the id emitted on fileNameStream lets the
                // row show that downloading has ended.
                documentsBeingDownloaded.remove(fileId)
                fileNameStream.value = fileId

                if (share) {
                    val downloadIntent = Intent(Intent.ACTION_SEND)
                    // MIME type comes from the file extension and is null for an unknown
                    // extension.
                    downloadIntent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                    // The file is passed as a FileProvider content URI with a read grant, so the
                    // receiving app can read it from the app's cache.
                    downloadIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.fileProviderAuthority, file))
                    downloadIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    event.value = downloadIntent
                } else {
                    val downloadIntent = Intent(Intent.ACTION_VIEW)
                    val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                    downloadIntent.setDataAndType(FileProvider.getUriForFile(context, context.fileProviderAuthority, file), mime)
                    // ACTIVITY_NEW_TASK lets the intent be started from a non-activity context.
                    downloadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    downloadIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    event.value = downloadIntent
                }
            } catch (e: Throwable) {
                // On failure the id is released and announced the same way as on success, and the
                // event gets null so the caller can stop waiting.
                documentsBeingDownloaded.remove(fileId)
                fileNameStream.value = fileId
                event.value = null
                errorStream.value = e
            }
        }
        return event.immutable()
    }

    /**
     * Unlike downloadAndOpenDocument, this does not reject a second request for the same file.
     */
    fun downloadDocument(context: Context, fileId: UUID) {
        viewModelScope.launch {
            documentsBeingDownloaded.add(fileId)

            try {
                val downloadFolder: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                val response = storageAPI.getDocumentSpecs(fileId)
                // Only the name part of the server file name is used, so the file lands directly
                // in the Downloads folder.
                val file = File(downloadFolder, File(response.name).name)

                storageAPI.downloadDocumentIntoFile(response, file)

                snackbarStream.value = context.getString(R.string.file_downloaded)
            } catch (e: Throwable) {
                errorStream.value = e
            }

            // Runs after both success and failure, so the row always leaves its downloading state.
            documentsBeingDownloaded.remove(fileId)
            fileNameStream.value = fileId
        }
    }

    /**
     * Same pattern as shareImage: the named function fills the event later, and the read-only
     * LiveData is returned at once.
     */
    fun getAbsenceNote(type: GroupType): LiveData<AbsenceNote?> {
        val data = LiveEvent<AbsenceNote?>()
        viewModelScope.launch { getAbsenceNote(data, this@ChatViewModel, type) }
        return data.immutable()
    }

    /**
     * A 2xx answer sets the event to the requested state (true means unmuted). Any other code
     * posts an HttpException to errorStream and sets null, as does a thrown error.
     */
    fun changeNotificationStatus(uuid: UUID, unmute: Boolean): LiveData<Boolean?> {
        val event = LiveEvent<Boolean?>()
        viewModelScope.launch {
            try {
                val requestBody = NotificationsConfigPayload(
                    isEnabled = unmute,
                    groupId = uuid,
                )
                val response = channelsApi.changeSubscriptionStatus(requestBody)

                if (response.code() in 200..299) {
                    event.value = unmute
                } else {
                    errorStream.value = HttpException(response)
                    event.value = null
                }
            } catch (e: Throwable) {
                errorStream.value = e
                event.value = null
            }
        }

        return event
    }

    /**
     * Subscription means the group is among the channels cached in feedCache; no network call is
     * made.
     */
    fun isUserSubscribed(groupId: UUID): Boolean {
        return feedCache.getChannels().any { it.id == groupId }
    }

    /**
     * Notifications are switched off first, and that call's status code is not checked. Only the
     * leave call's code decides between Unit and null.
     */
    fun leaveChannel(groupResponse: GroupResponse): LiveData<Unit?> {
        val event = LiveEvent<Unit?>()
        viewModelScope.launch {
            try {
                val requestBody = NotificationsConfigPayload(
                    isEnabled = false,
                    groupId = groupResponse.id,
                )
                channelsApi.changeSubscriptionStatus(requestBody)

                val leaveRequestBody = MembershipGroupRequest(
                    groupId = groupResponse.id
                )
                val response = channelsApi.leaveGroup(leaveRequestBody)

                if (response.code() in 200..299) {
                    event.value = Unit
                } else {
                    errorStream.value = HttpException(response)
                    event.value = null
                }
                // Reached after any leave answer that did not throw, including a non-2xx one, so
                // the group's draft is cleared in both cases.
                saveDraft(groupResponse.id, null)
            } catch (e: Throwable) {
                errorStream.value = e
                event.value = null
            }
        }

        return event
    }

    /**
     * leaveChannel passes null here to clear the stored draft.
     */
    fun saveDraft(groupId: UUID, sentence: String?) {
        feedCache.setDraft(groupId, sentence)
    }

    fun getDraft(groupId: UUID): String? {
        return feedCache.getDraft(groupId)
    }

    fun toggleTextInput(show: Boolean) {
        // Launched because emit on a shared flow is a suspend call.
        viewModelScope.launch { mutableInputFieldContainerVisibilityFlow.emit(show) }
    }

    fun setInputType(inputType: InputType?) {
        // Calls the function of the same name with this view model inside viewModelScope.
        viewModelScope.launch { setInputType(inputType, this@ChatViewModel) }
    }

    fun toggleAttachmentType(attachmentTypeEnum: AttachmentTypeEnum?) {
        // Calls the function of the same name with this view model inside viewModelScope.
        viewModelScope.launch { toggleAttachmentType(attachmentTypeEnum, this@ChatViewModel) }
    }
}
