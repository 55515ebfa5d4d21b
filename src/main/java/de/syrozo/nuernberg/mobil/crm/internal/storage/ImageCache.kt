/*
 * Keeps image bytes and image URLs on disk in two separate DiskLruCache stores under the app cache
 * directory, both keyed by the UUID's string form. Each entry holds one value: images are streamed
 * in and out, and URLs are stored as strings. Every operation catches and logs its own errors, so
 * callers get null or no change instead of an exception.
 */
package de.syrozo.nuernberg.mobil.crm.internal.storage

import android.content.Context
import com.jakewharton.disklrucache.DiskLruCache
import okio.BufferedSource
import okio.sink
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.util.UUID

class ImageCache(context: Context) {

    private val imagesCache: DiskLruCache
    private val imageUrlsCache: DiskLruCache


    init {
        val imagesCacheDir = File(context.cacheDir, DIR_NAME_IMAGES)
        if (!imagesCacheDir.exists()) {
            imagesCacheDir.mkdirs()
        }
        // App version 1 with one value per entry; least recently used images are evicted once the
        // store passes 50 MB (52,428,800 bytes).
        imagesCache = DiskLruCache.open(imagesCacheDir, 1, 1, SIZE_IMAGES)

        val imageUrlsCacheDir = File(context.cacheDir, DIR_NAME_IMAGE_URLS)
        if (!imageUrlsCacheDir.exists()) {
            imageUrlsCacheDir.mkdirs()
        }
        imageUrlsCache = DiskLruCache.open(imageUrlsCacheDir, 1, 1, SIZE_IMAGE_URLS)
    }


    fun getImage(id: UUID): InputStream? {
        return try {
            // A missing key gives a null snapshot, so this returns null rather than throwing.
            imagesCache[id.toString()]?.getInputStream(0)
        } catch (t: Throwable) {
            Timber.w(t, "lru image get error")
            null
        }
    }

    fun setImage(id: UUID, from: BufferedSource?) {
        try {
            val editor = imagesCache.edit(id.toString())
            try {
                editor.newOutputStream(0).sink().use {
                    from?.readAll(it)
                }
            } catch (t: Throwable) {
                editor.abort()
                throw t
            }
            editor.commit()
        } catch (t: Throwable) {
            Timber.w(t, "lru image set error")
        }
    }

    fun getImageUrl(id: UUID): String? {
        return try {
            imageUrlsCache[id.toString()]?.getString(0)
        } catch (t: Throwable) {
            Timber.w(t, "lru image url get error")
            null
        }
    }

    fun setImageUrl(id: UUID, url: String) {
        try {
            val editor: DiskLruCache.Editor = imageUrlsCache.edit(id.toString())
            editor.set(0, url)
            editor.commit()
        } catch (t: Throwable) {
            Timber.w(t, "lru image url set error")
        }
    }

    fun removeImageUrl(id: UUID) {
        try {
            imageUrlsCache.remove(id.toString())
        } catch (t: Throwable) {
            Timber.w(t, "lru image url remove error")
        }
    }


    companion object {
        const val DIR_NAME_IMAGES = "images"
        const val DIR_NAME_IMAGE_URLS = "imageurls"
        private val SIZE_IMAGES = 50.MB
        private val SIZE_IMAGE_URLS = 5.MB
    }

}
