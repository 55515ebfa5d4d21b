/*
 * Holds user profiles in an in-memory map keyed by user UUID. The map is filled either directly or
 * by asking the users API for a single user. Nothing is written to disk, so clearCache or a new
 * instance leaves the cache empty.
 */
package de.syrozo.nuernberg.mobil.crm.internal.storage

import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.model.query.StringSearch
import de.lorrerel.shared.network.model.user.UserProfileRelationsPersistent
import de.lorrerel.shared.network.model.user.UserProfileSearchResult
import de.lorrerel.shared.network.model.user.UserProfileSearchRoot
import de.lorrerel.shared.network.model.user.UserSearch
import timber.log.Timber
import java.util.UUID

class UserCache(private val usersApi: UsersAPI) {

    private val cache = mutableMapOf<UUID, UserProfileRelationsPersistent>()


    fun get(uuid: UUID): UserProfileRelationsPersistent? {
        return cache[uuid]
    }


    fun set(uuid: UUID, user: UserProfileRelationsPersistent) {
        cache[uuid] = user
    }


    fun updateImageId(userId: UUID, imageId: UUID?) {
        if (cache.containsKey(userId))
            // Only users already cached are updated; copy keeps every other field and replaces
            // just the image id, which may be null.
            cache[userId] = cache[userId]?.copy(imageId = imageId) as UserProfileRelationsPersistent
    }


    suspend fun initializeIfNeeded(userId: UUID) {
        // Cached users skip the network call. A lookup that returns nothing caches nothing, so the
        // next call queries again.
        if (cache.containsKey(userId)) return
        val searchResult: UserProfileSearchResult =
            usersApi.getUser(UserProfileSearchRoot(
                UserSearch(
                    StringSearch(
                        "eq",
                        "$userId"
                    )
                )
            ))
        // Each returned profile is stored under its own id, not under userId, and a failing entry
        // is logged without stopping the rest.
        searchResult.data.forEach {
            try {
                set(
                    uuid = it.id,
                    user = it
                )
            } catch (t: Throwable) {
                Timber.w(t, "saving user failed ($userId, ${it.id}, $it)")
            }
        }
    }


    fun clearCache() {
        try {
            cache.clear()
        } catch (t: Throwable) {
            Timber.e(t, "usercache clearing cache failed")
        }
    }

}
