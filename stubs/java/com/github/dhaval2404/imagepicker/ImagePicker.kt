// A stand-in for com.github.dhaval2404:imagepicker (ImagePicker), which is not served by the registries here. It has
// only the members the app calls: the builder hands back a plain system intent (camera capture or content picker)
// and the result error helpers.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker {
    companion object {
        /** Result code of a pick that failed; the message is in the result intent. */
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val activity: Activity) {
        private var cameraOnly = false
        private var galleryOnly = false
        private var mimeTypes: Array<String> = emptyArray()
        var maxSizeKb: Long = 0
            private set
        var cropX = 0f
            private set
        var cropY = 0f
            private set
        var maxWidth = 0
            private set
        var maxHeight = 0
            private set

        fun cameraOnly(): Builder = apply { cameraOnly = true; galleryOnly = false }

        fun galleryOnly(): Builder = apply { galleryOnly = true; cameraOnly = false }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        /** Largest result size in kilobytes. */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize.toLong() }

        fun crop(x: Float, y: Float): Builder = apply { cropX = x; cropY = y }

        fun cropSquare(): Builder = crop(1f, 1f)

        fun maxResultSize(width: Int, height: Int): Builder = apply { maxWidth = width; maxHeight = height }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = if (cameraOnly) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
            }
            onResult(intent)
        }
    }
}
