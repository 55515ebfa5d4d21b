/*
 * Fetches and stores files through a backend that first hands out URLs (`imageAPI`) and then
 * serves the bytes from those URLs through OkHttp. Image and document downloads ask
 * `imageAPI.download` for a response, use only its first entry, and fetch each listed
 * `StorageFile` URL. The bytes go either into `ImageCache` or into a target file. Thumbnails and
 * avatars instead record the URL in the cache and hand it to `MessengerImageLoader`. Uploads must
 * run in the order request slot, PUT bytes, acknowledge. `getImage` reads the cache and downloads
 * on a miss.
 */
package de.syrozo.nuernberg.mobil.crm.internal.backend

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.appcompat.widget.AppCompatImageView

import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.AcknowledgeUploadRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.DownloadUrlTypeRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.DownloadUrlTypeResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.FileDeletionRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.RequestUploadRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.StorageFile
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.StorageFileType
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.sink

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.coroutines.resumeWithException

class StorageAPI(
    private val client: OkHttpClient,
    private val imageAPI: ImageAPI,
    private val imageCache: ImageCache,
    private val messengerImageLoader: MessengerImageLoader,
) {

    suspend fun downloadImage(
        id: UUID,
        fileType: StorageFileType = StorageFileType.original,
    ) {
        // Only the first response is used, and `first()` throws if the backend returns none; each
        // of its files is downloaded into the cache.
        imageAPI.download(DownloadUrlTypeRequest(arrayOf(id), fileType)).first().let {
            it.files?.forEach { file -> download(it.id, file) }
        }
    }

    suspend fun downloadImageIntoFile(id: UUID, targetFile: File) {
        imageAPI.download(DownloadUrlTypeRequest(arrayOf(id), StorageFileType.original)).first().let {
            it.files?.forEach { storageFile -> download(it.id, storageFile, targetFile) }
        }
    }

    suspend fun downloadThumbnail(
        ids: Array<UUID>,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null,
        placeHolder: Int,
    ) {
        if (ids.isEmpty()) {
            return
        }
        onStart?.invoke()
        // Several ids are sent, but only the first response's files are loaded, each into the same
        // `imageView`.
        imageAPI.download(DownloadUrlTypeRequest(ids, StorageFileType.medium)).first().let { response ->
            val files = response.files

            when {
                files == null -> {
                    // A null file list shows the placeholder; an empty list loads nothing and
                    // never calls `onSuccess` or `onError`.
                    messengerImageLoader.loadLocalImage(imageView, drawableRes = placeHolder)
                }
                else -> {
                    files.forEach { file ->
                        imageCache.setImageUrl(response.id, file.url.path)
                        messengerImageLoader.loadImage(
                            id = response.id,
                            imageView = imageView,
                            url = file.url.path,
                            onStart = onStart,
                            onSuccess = { onSuccess?.invoke() },
                            onError = onError,
                            placeHolder = placeHolder
                        )
                    }
                }
            }
        }
    }

    suspend fun downloadAvatar(
        creatorId: UUID,
        ids: Array<UUID>,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        placeHolder: Int? = null,
    ) {
        if (ids.isEmpty()) {
            return
        }
        onStart?.invoke()
        // The cache and the loader are keyed by `creatorId`, not by the response id, so the avatar
        // is found under the creator.
        imageAPI.download(DownloadUrlTypeRequest(ids, StorageFileType.medium)).first().let { response ->
            response.files?.forEach { file ->
                imageCache.setImageUrl(creatorId, file.url.path)
                messengerImageLoader.loadImage(
                    id = creatorId,
                    imageView = imageView,
                    url = file.url.path,
                    onSuccess = { onSuccess?.invoke() },
                    placeHolder = placeHolder,
                )
            }
        }
    }

    /**
     * First step of a two-step document fetch; the returned specs are meant to be passed to
     * `downloadDocumentIntoFile`.
     */
    suspend fun getDocumentSpecs(id: UUID): DownloadUrlTypeResponse {
        return imageAPI.download(
            DownloadUrlTypeRequest(arrayOf(id), StorageFileType.original),
        ).first()
    }

    suspend fun downloadDocumentIntoFile(specs: DownloadUrlTypeResponse, targetFile: File) {
        // Only the first file is fetched; null files do nothing, while an empty list makes
        // `first()` throw `NoSuchElementException`.
        specs.files?.first()?.let { download(specs.id, it, targetFile) }
    }

    /**
     * Turns OkHttp's callback-based `enqueue` into a suspending call that returns once the body
     * has been stored or the request has failed.
     */
    private suspend fun download(id: UUID, file: StorageFile, targetFile: File? = null) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val call = client.newCall(Request.Builder().url(file.url.path).get().build()).apply {
                enqueue(object : Callback {
                    override fun onFailure(call: Call, ex: IOException) {
                        continuation.resumeWithException(ex)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (response.code in 200..299) {
                            if (targetFile == null) {
                                // Without a target file, only original and large bodies are
                                // cached; for other types the response is closed and nothing is
                                // stored.
                                when (file.fileType) {
                                    StorageFileType.original,
                                    StorageFileType.large,
                                    -> imageCache.setImage(id, response.body?.source())

                                    else -> response.close()
                                }
                            } else {
                                if (targetFile.isDirectory) {
                                    // The header is lowercased before matching, so `Image/JPEG`
                                    // gives `jpg`; a missing or unknown type falls back to `png`.
                                    val suffix = when (response.header("Content-Type")?.lowercase(Locale.US)) {
                                        "image/jpeg" -> "jpg"
                                        "image/gif" -> "gif"
                                        else -> "png"
                                    }
                                    // The 12-digit tag has one-second resolution, so two saves
                                    // into the same directory within one second get the same name.
                                    val timeTag = SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Date())
                                    val imageName = "Nmo-image-$timeTag.$suffix"
                                    File(targetFile, imageName).sink().use { response.body?.source()?.readAll(it) }
                                } else {
                                    targetFile.sink().use { response.body?.source()?.readAll(it) }
                                }
                            }
                            // Completes the waiting caller only after the body has been written,
                            // so the cache or file is filled when the suspending call returns.
                            continuation.resume(Unit) {
                                if (continuation.isActive) {
                                    continuation.resumeWithException(it)
                                }
                            }
                        } else {
                            // A non-2xx status closes the body and fails the caller; for example,
                            // 404 gives `IllegalStateException("error code 404")`.
                            response.close()
                            continuation.resumeWithException(
                                IllegalStateException("error code ${response.code}"),
                            )
                        }
                    }
                })
            }
            // Cancelling the coroutine cancels the HTTP call, and any exception thrown by `cancel`
            // is swallowed.
            continuation.invokeOnCancellation {
                try {
                    call.cancel()
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * The order matters: the slot request supplies both the URL and the id. A failed PUT throws
     * before `acknowledgeUpload`, so a rejected upload is never acknowledged. `use` closes the
     * response in both cases.
     */
    suspend fun upload(request: RequestUploadRequest, file: InputStream): UUID {
        val uploadResponsePair = imageAPI.requestUpload(request)
        upload(uploadResponsePair.url.path, file).use {
            if (it.code !in 200..299) {
                throw IllegalStateException()
            }
        }
        imageAPI.acknowledgeUpload(AcknowledgeUploadRequest(uploadResponsePair.id))
        return uploadResponsePair.id
    }

    suspend fun getImage(imageId: String, fileType: StorageFileType): Bitmap? {
        // `imageId` must be a UUID string, otherwise `UUID.fromString` throws
        // `IllegalArgumentException`.
        val uuid: UUID = UUID.fromString(imageId)
        val cashedImage = imageCache.getImage(uuid)
        return if (cashedImage != null) {
            BitmapFactory.decodeStream(cashedImage)
        } else {
            // On a cache miss the image is downloaded and the cache is read again. Because
            // `download` caches only original and large types, other types leave the second lookup
            // with whatever the cache already held.
            this.downloadImage(UUID.fromString(imageId), fileType)
            val newRequestedImage = imageCache.getImage(UUID.fromString(imageId))
            BitmapFactory.decodeStream(newRequestedImage)
        }
    }

    suspend fun deleteFile(imageId: String): Boolean {
        val deleteFileID = UUID.fromString(imageId)
        // The cache entry is cleared by passing null, and only after the backend reports success.
        val deleteResponse = imageAPI.deleteFile(FileDeletionRequest(deleteFileID))
        if (deleteResponse.isSuccessful) {
            val uuid: UUID = UUID.fromString(imageId)
            imageCache.setImage(uuid, null)
        }
        return deleteResponse.isSuccessful
    }

    /**
     * Reads the whole stream into memory and PUTs it with type `image/png` whatever the content
     * is. The `x-ms-blob-type` header is the one Azure Blob Storage expects for block blob
     * uploads.
     */
    private suspend fun upload(url: String, file: InputStream): Response {
        return Request.Builder()
            .url(url)
            .addHeader("x-ms-blob-type", "BlockBlob")
            .put(file.readBytes().toRequestBody("image/png".toMediaTypeOrNull()))
            .build()
            .call()
    }

    /**
     * Suspends until OkHttp answers and returns the response unclosed, so the caller must close
     * it, as `upload` does with `use`. Network failures resume with the `IOException`.
     */
    private suspend fun Request.call() = suspendCancellableCoroutine<Response> { continuation ->
        val call = client.newCall(this).apply {
            enqueue(object : Callback {
                override fun onFailure(call: Call, ex: IOException) {
                    continuation.resumeWithException(ex)
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response) { continuation.resumeWithException(it) }
                }
            })
        }
        continuation.invokeOnCancellation {
            try {
                call.cancel()
            } catch (ignored: Throwable) {
            }
        }
    }

}
