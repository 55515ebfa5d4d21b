/*
 * Reads and writes map icons through a DataStore that maps ids to Configuration.Icon. icon decodes
 * the chosen entry's Base64 string for each stored snapshot, so collectors get a new value after
 * each saveIcon.
 */
package de.torvero.common.map_icon.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.datastore.core.DataStore
import de.torvero.common.di.MapIcons
import de.torvero.common.map.data.entity.Configuration
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class MapIconRepositoryImpl @Inject constructor(
    @MapIcons private val dataStore: DataStore<Map<String, Configuration.Icon>>
) : MapIconRepository {

    override fun icon(
        id: String
    ): Flow<Bitmap?> {
        return dataStore.data.map { icons ->
            (icons[id]
                ?: icons["default_if_missing"].apply {
                    Timber.e("Icon $id is missing, use default_if_missing")
                })?.icon?.decodeBase64ToBitmap()
        }
    }

    override suspend fun saveIcon(
        map: Map<String, Configuration.Icon>
    ) {
        dataStore.updateData {
            // This replaces the whole stored map rather than merging into it.
            map
        }
    }

    private fun String.decodeBase64ToBitmap(): Bitmap {
        val bytes = Base64.decode(this, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

}
