/*
 * Serves icon bitmaps from the cache when present and otherwise from the repository's flow, adding
 * each non-null bitmap it emits to the cache.
 */
package de.torvero.common.map_icon.domain.use_case

import android.graphics.Bitmap
import de.torvero.common.map_icon.data.repository.MapIconCache
import de.torvero.common.map_icon.data.repository.MapIconRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class GetMapIconImpl @Inject constructor(
    private val repository: MapIconRepository,
    private val cache: MapIconCache,
) : GetMapIcon {

    override operator fun invoke(id: String): Flow<Bitmap?> =
        if (cache.hasCache(id)) {
            flowOf(cache.getIcon(id))
        } else {
            repository.icon(id)
                .map { bitmap ->
                    if (bitmap == null) {
                        Timber.e("Icon is missing: $id")
                    } else {
                        cache.add(id, bitmap)
                    }
                    bitmap
                }
        }
}
