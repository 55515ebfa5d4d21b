/*
 * Gives map icons as bitmap flows by id and replaces the stored icon set.
 */
package de.torvero.common.map_icon.data.repository

import android.graphics.Bitmap
import de.torvero.common.map.data.entity.Configuration
import kotlinx.coroutines.flow.Flow

interface MapIconRepository {

    fun icon(
        id: String
    ): Flow<Bitmap?>

    suspend fun saveIcon(
        map: Map<String, Configuration.Icon>
    )

}
