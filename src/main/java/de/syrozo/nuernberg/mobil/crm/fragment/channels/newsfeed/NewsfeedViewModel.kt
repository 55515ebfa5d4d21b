/*
 * Runs the newsfeed screen of one channel group: it loads the group's messages and caches them,
 * exposes them with file names, errors, snackbar texts and a loading flag as streams, and fetches
 * thumbnails and avatars through StorageAPI. It also downloads images and documents into the
 * public Downloads folder or into a per-id folder under cacheDir/tempShare, and builds share or
 * view Intents for the result. It changes a group's notification subscription and leaves groups.
 * documentsBeingDownloaded and fileNameStream work as a pair: each document download adds its id,
 * then removes it and emits the id so views can rebind. init must run before messagesStream
 * carries anything.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ScrollHandler
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ScrollHandlerImpl
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.FeedCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.UserCache
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.MembershipGroupRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequestContent
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchContentRequestGroup
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigPayload
import de.syrozo.nuernberg.mobil.crm.util.extensions.fileProviderAuthority

import java.io.File
import java.util.UUID

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

class NewsfeedViewModel(
    private val channelsApi: ChannelsAPI,
    private val storageAPI: StorageAPI,
    private val imageCache: ImageCache,
    private val usersCache: UserCache,
    private val feedCache: FeedCache
) : ViewModel() {

    /**
     * Ids of documents with a download in progress, read by isDocumentDownloading; each download
     * path removes the id before emitting it on fileNameStream.
     */
    private val documentsBeingDownloaded: MutableList<UUID> = mutableListOf()
    /**
     * Ids of thumbnails being fetched, so requestImage does not start a second download for an id
     * whose first one has not finished yet.
     */
    private val imageBeingDownloaded: MutableList<UUID> = mutableListOf()

    /**
     * replay = 1 lets a collector that subscribes after init still get the latest list, cached or
     * fresh.
     */
    private val messagesStream = MutableSharedFlow<List<ContentResponse>>(replay = 1)
    fun messagesStream(): SharedFlow<List<ContentResponse>> = messagesStream

    /**
     * Filled by requestFileName and read by getFileName; fileNameStream carries only the id whose
     * entry or download state changed, not the name itself.
     */
    private val fileNames = mutableMapOf<UUID, String>()
    private val fileNameStream = MutableLiveData<UUID>()
    fun fileNameStream(): LiveData<UUID> = fileNameStream.immutable()

    private val errorStream = LiveEvent<Throwable>()
    fun errorStream(): MediatorLiveData<Throwable> = errorStream.immutable().debounce(viewModelScope)

    private val snackbarStream = MutableLiveData<String>()
    fun snackbarStream(): LiveData<String> = snackbarStream.immutable()

    /**
     * No replay, so the false sent by init reaches only collectors already subscribed; nothing in
     * this class emits true.
     */
    private val mutableIsLoading = MutableSharedFlow<Boolean>()
    val isLoading: SharedFlow<Boolean>
        get() = mutableIsLoading

    val scrollHandler: ScrollHandler = ScrollHandlerImpl()

    /**
     * Size of the list FeedCache holds for the group, with no backend call.
     */
    fun getCachedCount(groupId: UUID) = feedCache.get(groupId).size

    /**
     * Collectors may get two lists: the cached one if it is non-empty, then the fresh one. On
     * failure an empty cache gives ContentNotAvailableException, so the UI can tell "nothing to
     * show" from "showing older cached content".
     */
    fun init(groupId: UUID) {
        viewModelScope.launch {
            try {
                // show cached messages first, then the fresh list from the backend
                feedCache.get(groupId).takeIf { it.isNotEmpty() }?.let { messagesStream.emit(it) }
                messagesStream.emit(getMessages(groupId))
                // Only reached after a successful fetch; the failure path emits no loading value.
                mutableIsLoading.emit(false)
            } catch (e: Throwable) {
                Timber.e(e, "backend error")

                if (feedCache.get(groupId).isEmpty()) errorStream.value = ContentNotAvailableException()
                else errorStream.value = e
            }
        }
    }

    /**
     * Hands the view, callbacks and a fixed placeholder to downloadThumbnail. A request for an id
     * already in flight is dropped, and its callbacks never fire.
     */
    fun requestImage(
        uuid: UUID,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null
    ) {
        if (!imageBeingDownloaded.contains(uuid)) {
            viewModelScope.launch {
                imageBeingDownloaded.add(uuid)

                try {
                    storageAPI.downloadThumbnail(
                        arrayOf(uuid),
                        imageView,
                        onStart = onStart,
                        onSuccess = onSuccess,
                        onError = onError,
                        placeHolder = R.drawable.ic_image_placeholder
                    )
                } catch (e: Throwable) {
                    // The failure is only logged here; onError was passed to downloadThumbnail for
                    // its own reporting.
                    Timber.w(e, "couldn't download image")
                }

                // Runs after both success and a caught failure, so a later request for the same id
                // can start again.
                imageBeingDownloaded.remove(uuid)
            }
        }
    }

    /**
     * Does nothing, and calls no callback, when the creator is not in usersCache or has no
     * imageId.
     */
    fun requestAvatar(
        creatorId: UUID,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        @DrawableRes placeHolder: Int
    ) {
        usersCache.get(creatorId)
            ?.imageId
            ?.let { imageId ->
                viewModelScope.launch {
                    try {
                        storageAPI.downloadAvatar(
                            creatorId,
                            arrayOf(imageId),
                            imageView,
                            onStart = onStart,
                            onSuccess = onSuccess,
                            placeHolder = placeHolder
                        )
                    } catch (e: Throwable) {
                        Timber.w(e, "couldn't download avatar")
                    }
                }
            }
    }

    fun getFileName(fileId: UUID) = fileNames[fileId]

    /**
     * On failure no name is stored, so getFileName keeps returning null for that id.
     */
    fun requestFileName(fileId: UUID) {
        viewModelScope.launch {
            try {
                fileNames[fileId] = storageAPI.getDocumentSpecs(fileId).name
                fileNameStream.value = fileId
            } catch (e: Throwable) {
                errorStream.value = e
            }
        }
    }

    /**
     * Missing parts become empty strings, so firstName "Ana" with a null lastName gives "Ana "
     * with a trailing space. The result is null when the user is not cached.
     */
    fun getUserName(creatorId: UUID) = usersCache.get(creatorId)
        ?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}" }

    /**
     * Any exception thrown while fetching goes up to init. The fresh list is then cached,
     * replacing the older one.
     */
    private suspend fun getMessages(groupId: UUID): List<ContentResponse> {
        val messages = mutableListOf<ContentResponse>()

        channelsApi.getMessages(
            SearchContentRequest(
                group = SearchContentRequestGroup(groupId),
                content = SearchContentRequestContent()
            )
        ).also { messages.addAll(it) }

        // Loads each creator into usersCache once; three messages by two creators give two calls.
        // This lets getUserName and requestAvatar find them later.
        messages
            .map { it.creatorid }
            .distinct()
            .forEach { usersCache.initializeIfNeeded(it) }

        // Newest first by created, and the sorted list is what gets cached, so the next init shows
        // the same order.
        return messages
            .sortedByDescending { it.created }
            .also { feedCache.set(groupId, it) }
    }

    /**
     * Saves into the public Downloads directory and shows a snackbar only after the download
     * returns.
     */
    fun downloadImage(context: Context, imageId: UUID) {
        viewModelScope.launch {
            try {
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                storageAPI.downloadImageIntoFile(imageId, downloadDir)

                snackbarStream.setValue(context.getString(R.string.image_downloaded))
            } catch (e: Throwable) {
                errorStream.setValue(e)
            }
        }
    }

    /**
     * The returned LiveData gets the first file found in the image's temp folder. If the folder is
     * empty or a step fails, it gets no value, and any exception goes to errorStream.
     */
    fun shareImage(context: Context, imageId: UUID): LiveData<File> = MutableLiveData<File>().also {
        viewModelScope.launch {
            try {
                val tempDir = File(File(context.cacheDir, "tempShare"), imageId.toString())

                // The folder is recreated empty so that the first listed file can only be the one
                // downloaded next.
                when {
                    !tempDir.exists() -> tempDir.mkdirs()
                    else -> {
                        tempDir.deleteRecursively()
                        tempDir.mkdirs()
                    }
                }

                storageAPI.downloadImageIntoFile(imageId, tempDir)

                // listFiles returns null if the path is not a readable directory; then no value is
                // posted.
                tempDir
                    .listFiles()
                    ?.firstOrNull()
                    ?.also { item -> it.value = item }
            } catch (e: Throwable) {
                errorStream.setValue(e)
            }
        }
    }.immutable()

    fun isDocumentDownloading(fileId: UUID) = documentsBeingDownloaded.contains(fileId)

    /**
     * Delivers an ACTION_SEND Intent (share = true) or an ACTION_VIEW Intent holding a
     * FileProvider content URI. It delivers null when this document is already downloading or any
     * step fails.
     */
    fun downloadAndOpenDocument(
        context: Context,
        document: ContentPartRequest,
        share: Boolean
    ): LiveData<Intent?> = LiveEvent<Intent?>().also {
        viewModelScope.launch {
            // A repeat request for an id in flight gets null at once and leaves the temp folder
            // untouched.
            if (documentsBeingDownloaded.contains(document.fileId)) {
                it.value = null
                return@launch
            }

            documentsBeingDownloaded.add(document.fileId!!)

            // This document's own temp subdirectory is emptied before each download, so it holds
            // only the file fetched next.
            val tempDir = File(File(context.cacheDir, "tempShare"), document.fileId.toString())

            when {
                !tempDir.exists() -> tempDir.mkdirs()
                else -> {
                    tempDir.deleteRecursively()
                    tempDir.mkdirs()
                }
            }

            try {
                val docSpecs = storageAPI.getDocumentSpecs(document.fileId)
                // Throws for a name that resolves outside tempDir; the catch below reports it like
                // any other failure.
                val targetFile = fileInDirectory(tempDir, docSpecs.name)

                storageAPI.downloadDocumentIntoFile(docSpecs, targetFile)
                // Cleared before the Intent is built, so views rebinding on fileNameStream no
                // longer see the document as downloading.
                documentsBeingDownloaded.remove(document.fileId)
                fileNameStream.value = document.fileId

                when (share) {
                    true -> Intent().apply {
                        action = Intent.ACTION_SEND
                        // Based only on the file extension; an unknown extension gives a null
                        // type.
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(targetFile.extension)
                        putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(context, context.fileProviderAuthority, targetFile)
                        )
                        // The read grant lets the receiving app open the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        it.value = this
                    }

                    else -> Intent(Intent.ACTION_VIEW).apply {
                        val mimeTypeFromExtension = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(targetFile.extension)

                        setDataAndType(
                            FileProvider.getUriForFile(context, context.fileProviderAuthority, targetFile),
                            mimeTypeFromExtension
                        )
                        // Assignment replaces any earlier flags, so the read grant must be added
                        // after it.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        it.value = this
                    }
                }
            } catch (e: Throwable) {
                // The failure path matches the success path: it clears the id, tells views to
                // rebind, and sends null before the error.
                documentsBeingDownloaded.remove(document.fileId)
                fileNameStream.value = document.fileId

                it.value = null

                errorStream.value = e
            }
        }
    }.immutable()

    /**
     * The id is removed and emitted after the try/catch, so this happens on success and on failure
     * alike.
     */
    fun downloadDocument(context: Context, fileId: UUID) {
        viewModelScope.launch {
            documentsBeingDownloaded.add(fileId)

            try {
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val docSpecs = storageAPI.getDocumentSpecs(fileId)
                val targetFile = fileInDirectory(downloadDir, docSpecs.name)

                storageAPI.downloadDocumentIntoFile(docSpecs, targetFile)

                snackbarStream.value = context.getString(R.string.file_downloaded)
            } catch (e: Throwable) {
                errorStream.setValue(e)
            }

            documentsBeingDownloaded.remove(fileId)
            fileNameStream.value = fileId
        }
    }

    /**
     * Emits unmute for any 2xx code. Any other code, such as 403, sends an HttpException to
     * errorStream and emits null, as a thrown exception does.
     */
    fun changeNotificationStatus(uuid: UUID, unmute: Boolean): LiveData<Boolean> = LiveEvent<Boolean>()
        .also {
            viewModelScope.launch {
                try {
                    val response = channelsApi.changeSubscriptionStatus(
                        NotificationsConfigPayload(unmute, uuid)
                    )

                    when (response.code()) {
                        in 200..299 -> it.setValue(unmute)

                        else -> {
                            errorStream.setValue(HttpException(response))
                            it.setValue(null)
                        }
                    }
                } catch (e: Throwable) {
                    errorStream.setValue(e)
                    it.setValue(null)
                }
            }
        }

    /**
     * Turns notifications off before leaving. Only the leaveGroup response code decides the
     * result. If the first call throws, leaveGroup is never called.
     */
    fun leaveChannel(groupResponse: GroupResponse): LiveData<Unit> = LiveEvent<Unit>()
        .also {
            viewModelScope.launch {
                try {
                    channelsApi.changeSubscriptionStatus(
                        NotificationsConfigPayload(false, groupResponse.id)
                    )

                    val response = channelsApi.leaveGroup(MembershipGroupRequest(groupResponse.id))

                    when (response.code()) {
                        in 200..299 -> it.setValue(Unit)

                        else -> {
                            errorStream.setValue(HttpException(response))
                            it.setValue(null)
                        }
                    }
                } catch (e: Throwable) {
                    errorStream.setValue(e)
                }
            }
        }

    fun getCachedImageUrl(imageId: UUID) = imageCache.getImageUrl(imageId)

    /**
     * Resolves name under directory and rejects names whose canonical path lands elsewhere. For
     * example, "../x" under .../tempShare/abc resolves to .../tempShare/x and throws
     * IllegalArgumentException.
     */
    private fun fileInDirectory(directory: File, name: String): File {
        val target = File(directory, name)
        // The separator stops a sibling like .../abc2 from matching the prefix .../abc.
        val basePath = directory.canonicalPath + File.separator
        if (!target.canonicalPath.startsWith(basePath)) {
            throw IllegalArgumentException("Invalid document name: $name")
        }
        return target
    }

    /**
     * Sent by init when the backend call fails and no cached messages exist for the group.
     */
    class ContentNotAvailableException : RuntimeException()
}
