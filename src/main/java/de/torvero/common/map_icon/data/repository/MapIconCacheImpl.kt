/*
 * Holds icons in a plain HashMap for the object's lifetime, with no eviction.
 */
package de.torvero.common.map_icon.data.repository

import android.graphics.Bitmap
import javax.inject.Inject

class MapIconCacheImpl @Inject constructor(): MapIconCache {

    private val buffer: HashMap<String, Bitmap> = HashMap()

    override fun getIcon(id: String): Bitmap? {
        return buffer[id]
    }

    override fun hasCache(id: String): Boolean {
        return buffer.containsKey(id)
    }

    override fun add(id: String, icon: Bitmap) {
        // Adding an existing id replaces its bitmap.
        buffer[id] = icon
    }

}
