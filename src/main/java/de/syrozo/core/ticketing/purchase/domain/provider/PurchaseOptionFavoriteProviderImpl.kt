/*
 * Keeps the user's favourite purchase options in a MutableStateFlow that is loaded once from a
 * JSON file in the app's files directory and rewritten from each value passed through favorites().
 * favorites() creates the state on its first call, so toggle, which reads the state directly,
 * needs that call first; saveFavorite and removeFavorite get it through contains. Two options
 * count as one favourite when equalsWith matches them.
 */
package de.syrozo.core.ticketing.purchase.domain.provider

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.util.Constants
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber

class PurchaseOptionFavoriteProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PurchaseOptionFavoriteProvider {
    /**
     * Created on the first favorites() call from the file's contents; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var favoritesState: MutableStateFlow<List<PurchaseOption>>
    private val listSerializer = ListSerializer(PurchaseOption.serializer())

    override suspend fun isFavorite(option: PurchaseOption): Flow<Boolean> {
        return favorites().map { hasFavorite(it, option) }
    }

    override suspend fun favorites(): Flow<List<PurchaseOption>> {
        if(!::favoritesState.isInitialized) prepare()
        // every emitted state is written to disk before it is passed on
        return favoritesState.map {
            serialization(it)
            it
        }
    }

    override suspend fun toggle(option: PurchaseOption) {
        withContext(Dispatchers.IO) {
            val favoriteSet = favoritesState.value.toMutableSet()
            // Removing drops every entry that matches under equalsWith, while adding relies on the
            // set's own equality, and the insertion-ordered set puts the new option last.
            val favorites: Collection<PurchaseOption> = if (hasFavorite(favoriteSet, option)) {
                favoriteSet.filterNot { equalsWith(it, option) }
            } else
                favoriteSet.apply { add(option) }
            favoritesState.value = favorites.toList()
        }
    }

    override suspend fun contains(option: PurchaseOption): Boolean =
        hasFavorite(favorites().first(), option)

    /**
     * An option that is already a favourite is not added twice.
     */
    override suspend fun saveFavorite(option: PurchaseOption) {
        // The in check calls contains, which also initializes the state before toggle reads it.
        if (option !in this) toggle(option)
    }

    override suspend fun removeFavorite(option: PurchaseOption) {
        if (option in this) toggle(option)
    }

    override fun hasFavorite(list: Collection<PurchaseOption>, option: PurchaseOption): Boolean {
        return list.any { equalsWith(it,option) }
    }

    private suspend fun prepare() {
        favoritesState = MutableStateFlow(deserialization())
    }

    /**
     * Stations compare by id only, so options with the same product, price level and city and no
     * stations at all match each other.
     */
    private fun equalsWith(it: PurchaseOption, option: PurchaseOption) =
        it.product == option.product
                && it.priceLevel == option.priceLevel
                && it.startStation?.id == option.startStation?.id
                && it.endStation?.id == option.endStation?.id
                && it.city == option.city

    internal suspend fun serialization(favorites: List<PurchaseOption>) {
        withContext(Dispatchers.IO) {
            runCatching {
                val text = Constants.json.encodeToString(listSerializer, favorites)
                // The whole file is replaced on each write, and a failure is only logged, so the
                // state and the file can differ.
                File(context.filesDir, FILE_NAME).writeText(text)
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    private suspend fun deserialization(): List<PurchaseOption> {
        return withContext(Dispatchers.IO) {
            File(context.filesDir, FILE_NAME).let { file ->
                if (!file.exists()) return@withContext listOf()
                // A file that cannot be read or decoded is logged and gives an empty list, the
                // same as a missing file.
                runCatching {
                    Constants.json.decodeFromString(listSerializer, file.readText())
                }.onFailure { Timber.e(it) }.getOrNull() ?: listOf()
            }
        }
    }

    companion object {
        private const val FILE_NAME = "ticket_favorites"
    }

}
