/*
 * Declares the use case that exposes the bookmarked route as a stream that may emit null.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.Flow

interface GetBookmark {
    operator fun invoke(): Flow<Route?>
}
