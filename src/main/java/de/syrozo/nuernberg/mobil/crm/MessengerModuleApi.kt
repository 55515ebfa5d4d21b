/*
 * Wraps the messenger's backend and local caches behind one Koin-backed singleton. Profile images
 * are compressed to JPEG, uploaded to storage, linked to the user, stored in the user cache and
 * reloaded from storage. Deleting an image clears the user's image reference before the stored
 * file is removed. The user's current image id is always read from the users API, and the image
 * cache and user cache are updated alongside each change. A separate path reads a gallery image's
 * file path and EXIF orientation to produce an upright copy, news channel membership is published
 * through a state flow, and cache clearing resets RAM caches, cache folders, the image loader and
 * shared preferences.
 */
package de.syrozo.nuernberg.mobil.crm

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.model.query.StringSearch
import de.lorrerel.shared.network.model.user.UserProfileImageChangeRequest
import de.lorrerel.shared.network.model.user.UserProfileSearchRoot
import de.lorrerel.shared.network.model.user.UserSearch
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.sharedprefs.MessengerSharedPrefsHandler
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.UserCache
import de.syrozo.nuernberg.mobil.crm.model.backend.SearchUserGroupsRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.RequestUploadRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.StorageFileType
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.StorageServiceTopic
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.UserImageTopicPayload
import de.syrozo.nuernberg.mobil.crm.util.Constants
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.inject

import timber.log.Timber

object MessengerModuleApi : MessengerKoinComponent {

    @JvmField
    val MESSENGER_DEEP_LINK = "screen://group"

    @JvmField
    val MESSENGER_ARG_GROUP_TYPE = "groupType"

    private const val USER_PROFILE_IMAGE = "userprofileimage"

    /**
     * Koin resolves each injected dependency lazily on first access, so Koin must be started
     * before any member here uses them.
     */
    internal val storageAPI: StorageAPI by inject()
    internal val usersAPI: UsersAPI by inject()
    internal val channelsApi: ChannelsAPI by inject()
    internal val imageCache: ImageCache by inject()
    internal val userCache: UserCache by inject()
    internal val flavourDependentConfiguration: FlavourDependentConfiguration by inject()
    private val messengerImageLoader: MessengerImageLoader by inject()
    private val messengerSharedPrefsHandler: MessengerSharedPrefsHandler by inject()
    /**
     * Starts at false and is written only by checkUserNewsChannelSubscription, so collectors
     * always see the latest membership result.
     */
    val userIsSubscribedToNewsChannelStateFlow = MutableStateFlow(false)

    /**
     * Lädt gewähltes Bild als CDN hoch und updatet die user-image-id
     */
    suspend fun uploadImage(
        imageName: String = "image",
        inputStream: InputStream,
        userId: String,
        compressionQualityBetweenZeroAnd100: Int = 70,
        onSuccess: (Bitmap) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Runs on the IO dispatcher because decoding, compressing and the network calls all block.
        withContext(Dispatchers.IO) {
            // The old id is read before uploading so it can be removed afterwards; if the lookup
            // fails it is null and nothing gets deleted.
            try {
                // alte bild-id laden
                val oldImageId = getUserImageId(userId)

                // stream in jpeg komprimieren
                val readStreamIntoBitmap = BitmapFactory.decodeStream(inputStream)
                // If decodeStream returns null for unreadable data, the compress call throws and
                // the catch reports it through onError; quality ranges from 0 to 100.
                val byteArrayOutputStream = ByteArrayOutputStream()
                readStreamIntoBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    compressionQualityBetweenZeroAnd100,
                    byteArrayOutputStream
                )

                // und auch in stream konvertieren
                val compressedImageStream = ByteArrayInputStream(
                    byteArrayOutputStream.toByteArray()
                )

                // loadImage runs its callback inside the suspend call, so once triggerImageUpload
                // returns, this flag tells whether the reloaded bitmap has already reached
                // onSuccess, which keeps the fallback below from calling it a second time.
                var uploadedImageLoaded = false
                triggerImageUpload(
                    imageName,
                    userId,
                    compressedImageStream
                ) { loadedBitmap ->
                    uploadedImageLoaded = true
                    onSuccess(loadedBitmap)
                }

                // alte bild-id entfernen und löschen
                if (oldImageId != null) {
                    // The old file is removed only after the new id has been stored, so a failed
                    // upload or user update, which throws into the catch, leaves the previous
                    // image in place; the result of deleteFile is not checked here.
                    imageCache.removeImageUrl(UUID.fromString(userId))
                    storageAPI.deleteFile(oldImageId)
                }

                // the upload itself succeeded, so fall back to the uploaded bitmap
                if (!uploadedImageLoaded) {
                    // Used when reloading from storage failed; this is the locally decoded
                    // original, not the compressed JPEG that was sent.
                    onSuccess(readStreamIntoBitmap)
                }
            } catch (e: Throwable) {
                Timber.w(e, "couldn't upload image")
                onError(e)
            }
        }
    }

    /**
     *  diese funktion löst die uploadimage-request aus
     */
    private suspend fun triggerImageUpload(
        imageName: String,
        userId: String,
        inputStream: InputStream,
        onSuccess: (Bitmap) -> Unit
    ) {
        // datei hochladen, liefert die id des uploads
        val storageFileUploadId = storageAPI.upload(
            RequestUploadRequest(
                name = imageName,
                topic = StorageServiceTopic(
                    name = USER_PROFILE_IMAGE,
                    payload = UserImageTopicPayload(
                        id = UUID.fromString(userId)
                    )
                )
            ),
            inputStream
        )

        // neue bild-id für user setzen
        val userUpdateResponse = usersAPI.updateUser(
            UserProfileImageChangeRequest(
                id = UUID.fromString(userId),
                imageid = storageFileUploadId.toString()
            )
        )

        // Throwing here ends uploadImage in its catch, before the user cache is updated and before
        // the old image is deleted.
        if (!userUpdateResponse.isSuccessful) {
            throw Exception("Error while updating user-profile-image")
        }

        // im UserCache speichern
        userCache.updateImageId(
            UUID.fromString(userId),
            storageFileUploadId
        )

        // hochgeladenes bild laden
        loadImage(
            storageFileUploadId.toString(),
            onSuccess = { loadedBitmap ->
                onSuccess(loadedBitmap)
            },
            onError = {
                Timber.w(it, "couldn't load uploaded image")
            }
        )
    }

    /**
     * Lädt ein bild im richtigen format vom CDN
     */
    suspend fun loadImage(
        imageId: String,
        fileType: StorageFileType = StorageFileType.large,
        onSuccess: (bitmap: Bitmap) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A null bitmap is reported to onError just like a thrown exception; the default size
        // requested is large.
        withContext(Dispatchers.IO) {
            try {
                val bitmap = storageAPI.getImage(imageId, fileType)
                if (bitmap != null) {
                    onSuccess(bitmap)
                } else {
                    onError(Exception("Error while loading image-bitmap"))
                }
            } catch (ex: Throwable) {
                onError(ex)
            }
        }
    }

    /**
     * löscht nutzer-bild aus cdn und updatet nutzer-profil ohne verweis bild-id
     */
    suspend fun deleteImage(userId: String, imageId: String): Boolean {
        // The profile reference is cleared first, and only after the server accepts the update are
        // the caches and the stored file touched, so a rejected update changes nothing. The result
        // is whatever deleteFile returns, or false on any exception.
        return withContext(Dispatchers.IO) {
            try {
                val userUpdateResponse = usersAPI.updateUser(
                    UserProfileImageChangeRequest(
                        id = UUID.fromString(userId),
                        imageid = "" // sollte für das entfernen der bild-id reichen
                    )
                )
                if (!userUpdateResponse.isSuccessful) {
                    return@withContext false
                }

                // entfernen vom image-cache
                imageCache.removeImageUrl(UUID.fromString(userId))

                // bild-id aus usercache nehmen
                userCache.updateImageId(UUID.fromString(userId), null)

                // bild aus cdn löschen
                storageAPI.deleteFile(imageId)
            } catch (ex: Throwable) {
                false
            }
        }
    }

    /**
     * lädt bild-id für den nutzer
     */
    suspend fun getUserImageId(userId: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                val userResponse = usersAPI.getUser(
                    UserProfileSearchRoot(
                        user = UserSearch(
                            id = StringSearch("eq", userId)
                        )
                    )
                )
                // Searches users with an eq filter on the id and takes the first match; an empty
                // result, a missing image id or any exception gives null.
                userResponse.data.getOrNull(0)?.imageId?.toString()
            } catch (ex: Throwable) {
                null
            }
        }
    }

    /**
     * Returns an upright copy of a gallery image as a PNG stream. It returns null when no rotation
     * is needed or when anything fails, including a null cursor, unreadable EXIF data or an
     * orientation other than 90, 180 or 270 degrees.
     */
    fun rotateBitmapInputStreamProperly(uri: Uri, context: Context): ByteArrayInputStream? {
        var cursor: Cursor? = null
        try {
            // The DATA column holds the image's path on disk, which both decodeFile and
            // ExifInterface need.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

            cursor = context.contentResolver.query(uri, filePathColumn, null, null, null)

            if (cursor == null) {
                return null
            }

            // Only the first row is read.
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            val imagePath = cursor.getString(columnIndex)

            cursor.close()

            val bitmap = BitmapFactory.decodeFile(imagePath)

            // If EXIF cannot be read, exif stays null, so orientation is null and the when falls
            // through to the null return in its else branch.
            var exif: ExifInterface? = null

            try {
                val pictureFile = File(imagePath)
                exif = ExifInterface(pictureFile.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val orientation =
                exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Mirrored and transposed orientations also reach else and return null, the same as
            // ORIENTATION_NORMAL.
            val rotatedBitmap: Bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180)

                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90)

                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270)

                ExifInterface.ORIENTATION_NORMAL -> {
                    return null
                }

                else -> return null
            }

            val outputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 0 does not reduce the output.
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream)

            return ByteArrayInputStream(outputStream.toByteArray())
        } catch (e: Exception) {
            return null
        } finally {
            // Closes the cursor on the early returns and on exceptions as well.
            cursor?.close()
        }
    }

    /**
     * Builds a rotated copy with filtering on. For 90 or 270 degrees, width and height swap, so a
     * 4000x3000 bitmap becomes 3000x4000.
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Requests the groups the user belongs to, limited to the flavour's configured group types,
     * then finds the news channel by name, ignoring case. A matching group whose isMember is true
     * emits true, and no match emits false.
     */
    suspend fun checkUserNewsChannelSubscription() {
        try {
            withContext(Dispatchers.IO) {
                val groupResponse = channelsApi.searchUserGroups(
                    SearchUserGroupsRequest(
                        isMember = true,
                        type = flavourDependentConfiguration.availableGroupTypes.map { it.value }
                    )
                )

                val newsGroup = groupResponse.asList().firstOrNull {
                    it.name.equals(
                        Constants.NEWS_CHANNEL_NAME,
                        ignoreCase = true
                    )
                }
                userIsSubscribedToNewsChannelStateFlow.emit(newsGroup?.isMember == true)
            }
        }catch (e:Exception){
            // Any exception, including network failures, sets the flag to false instead of keeping
            // the previous value.
            userIsSubscribedToNewsChannelStateFlow.emit(false)
        }
    }


    /**
     * Löscht den Cache des MessengerModule und setzt gespeicherte Nutzerdaten zurück.
     *
     * 1. **RAM:** Leert den [userCache].
     *
     * 2. **Interner Speicher (Files):**
     * Löscht rekursiv den Inhalt der Cache-Ordner des Messengers.
     *
     * 3. **Image-Loader:** Leert den Cache des [messengerImageLoader].
     *
     * 4. **Shared Preferences:**
     * Stößt über den [messengerSharedPrefsHandler] das Löschen der SharedPreferences an.
     *
     * @param appCacheDir Der Root-Cache-Pfad (z.B. context.cacheDir) der Host-App.
     */
    fun clearMessengerCache(appCacheDir: File) {
        // 1. Nutzerdaten (inkl. IDs) zurücksetzen (RAM)
        userCache.clearCache()

        // 2. Alle Messenger-Ordner im Storage löschen
        val messengerFolders = listOf("feed", "draft", "images", "imageurls", "push")

        // Only each folder's contents are removed and the folders themselves remain; listFiles
        // returns null for a non-directory or an I/O error, and that folder is then skipped.
        messengerFolders.forEach { folderName ->
            val folder = File(appCacheDir, folderName)
            if (folder.exists()) {
                folder.listFiles()?.forEach { file ->
                    deleteSafely(file) // Löschen mit Error-Handling
                }
            }
        }

        // 3. Cache des Image-Loaders leeren
        messengerImageLoader.clearCache()

        // 4. Shared Preferences löschen
        messengerSharedPrefsHandler.clear()
    }

    /**
     * Löscht die ehemaligen Cache-Strukturen (Legacy).
     */
    internal fun clearLegacyCache(appCacheDir: File) {
        // The images folder is also in clearMessengerCache's list; thumbnails and avatars are
        // cleared only here.
        val legacyFolders = listOf("images", "thumbnails", "avatars")

        legacyFolders.forEach { folderName ->
            val folder = File(appCacheDir, folderName)
            if (folder.exists()) {
                folder.listFiles()?.forEach { file ->
                    deleteSafely(file)
                }
            }
        }
    }

    /**
     * Löscht eine Datei oder eine Ordnerstruktur sicher (Recursive Delete).
     * Fehler beim Löschen werden ignoriert.
     */
    private fun deleteSafely(file: File) {
        // A false result from a partial deleteRecursively is ignored, and runCatching swallows any
        // exception, so the callers' loops carry on with the next file.
        runCatching {
            if (file.exists()) {
                file.deleteRecursively()
            }
        }
    }

}
