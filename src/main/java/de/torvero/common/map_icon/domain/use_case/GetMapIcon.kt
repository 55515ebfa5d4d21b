/*
 * Declares the use case that streams a bitmap, or null, for an icon id.
 */
package de.torvero.common.map_icon.domain.use_case

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

interface GetMapIcon {
    operator fun invoke(id: String): Flow<Bitmap?>
}
