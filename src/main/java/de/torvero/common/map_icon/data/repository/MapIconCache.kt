/*
 * Keeps map icon bitmaps in memory, keyed by icon id.
 */
package de.torvero.common.map_icon.data.repository

import android.graphics.Bitmap

interface MapIconCache {

    fun getIcon(id: String): Bitmap?

    fun hasCache(id: String): Boolean

    fun add(id: String, icon: Bitmap)

}
