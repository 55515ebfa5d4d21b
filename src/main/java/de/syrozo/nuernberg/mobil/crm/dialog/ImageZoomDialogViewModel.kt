/*
 * Loads one image by UUID for the zoom dialog and publishes it through LiveData. loadImage stores
 * the id, then decodes either the cached copy or a freshly downloaded one, applying the EXIF
 * orientation. Download failures go to the debounced error stream, while decode failures publish
 * nothing.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.appcompat.widget.AppCompatImageView
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.lorrerel.shared.utils.extensions.LiveEvent
import de.lorrerel.shared.utils.extensions.debounce
import de.lorrerel.shared.utils.extensions.immutable
import de.syrozo.nuernberg.mobil.crm.internal.backend.StorageAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import kotlinx.coroutines.launch
import java.util.UUID

class ImageZoomDialogViewModel(
    private val storageAPI: StorageAPI,
    private val imageCache: ImageCache,
    private val messengerImageLoader: MessengerImageLoader,
) : ViewModel() {

    private val image = MutableLiveData<Bitmap>()
    fun image(): LiveData<Bitmap> = image.immutable()

    private val imageUrl = LiveEvent<String>()
    fun imageUrl(): LiveData<String> = imageUrl.immutable()

    private val error = LiveEvent<Throwable>()
    fun error(): MediatorLiveData<Throwable> = error.immutable().debounce(viewModelScope)

    private lateinit var imageId: UUID

    fun loadImage(id: UUID) {
        this.imageId = id
        viewModelScope.launch {
            val cachedImage = imageCache.getImage(id)
            if (cachedImage != null) {
                // A null from decoding ends the coroutine silently, with neither image nor error
                // updated.
                val bitmap = getRotatedBitmap(id) ?: return@launch
                image.value = bitmap
            } else {
                val imgUrl = imageCache.getImageUrl(id)
                // The cached URL, if any, is emitted before the download so observers can use it
                // while waiting.
                imgUrl?.let { imageUrl.value = it }
                try {
                    storageAPI.downloadImage(id)
                    // The bitmap is read back from imageCache, so it appears only if the download
                    // stored it there.
                    val bitmap = getRotatedBitmap(id) ?: return@launch
                    image.value = bitmap
                } catch (ex: Throwable) {
                    error.value = ex
                }
            }
        }
    }

    /**
     * Returns null on any failure, including a missing cache entry. The EXIF reader gets its own
     * getImage stream because the decoder has already consumed the first one.
     */
    private fun getRotatedBitmap(imageId: UUID): Bitmap? {
        try {
            val bitmap = BitmapFactory.decodeStream(imageCache.getImage(imageId))
            val rotateOrientation = ExifInterface.BITS_PER_SAMPLE_RGB
            val exif = ExifInterface(imageCache.getImage(imageId)!!)
            val orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            return when (orientation) {
                // For example, ORIENTATION_ROTATE_90 turns a 400x300 bitmap into a 300x400 one.
                // Flips and any other value leave the bitmap as decoded.
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270)
                else -> bitmap
            }
        } catch (error: Throwable) {
            return null
        }
    }

    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        val newImg = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // After this call only the returned bitmap is usable.
        source.recycle()
        return newImg
    }

    fun loadImageViaUrl(url: String, imageView: AppCompatImageView) {
        // imageId is lateinit, so calling this before loadImage throws
        // UninitializedPropertyAccessException.
        messengerImageLoader.loadImage(imageId, imageView, url)
    }

}
