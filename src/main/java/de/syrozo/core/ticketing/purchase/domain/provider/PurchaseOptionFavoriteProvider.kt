/*
 * Declares favorite purchase options: a stream of all favorites, per-option checks and streams,
 * and save, remove and toggle. Only hasFavorite is not suspending, and it checks a collection the
 * caller passes in.
 */
package de.syrozo.core.ticketing.purchase.domain.provider

import de.torvero.common.data.entity.PurchaseOption
import kotlinx.coroutines.flow.Flow

interface PurchaseOptionFavoriteProvider {

    suspend fun favorites(): Flow<List<PurchaseOption>>

    suspend fun toggle(option: PurchaseOption)

    suspend fun isFavorite(option: PurchaseOption): Flow<Boolean>

    fun hasFavorite(list: Collection<PurchaseOption>, option: PurchaseOption): Boolean

    suspend operator fun contains(option: PurchaseOption): Boolean

    suspend fun saveFavorite(option: PurchaseOption)

    suspend fun removeFavorite(option: PurchaseOption)
}
