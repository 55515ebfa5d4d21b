/*
 * Defines feed storage for the channel list, per-channel content lists and counts, drafts, and a
 * line malfunction mapping stamped with the time it was saved. Channel-specific data is keyed by
 * the channel's UUID.
 */
package de.syrozo.nuernberg.mobil.crm.internal.storage

import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse

import java.util.UUID
import java.util.concurrent.TimeUnit

interface FeedCache {

    /**
     * Drafts are reached only through the cached channel list, so this must run before that list
     * is emptied. Drafts of channels that are no longer in the list are left untouched.
     */
    fun clear() {
        getChannels().forEach {
            setDraft(it.id, "")
        }
        setChannels(emptyList())
    }

    fun getChannels(): Array<GroupResponse>
    fun setChannels(response: List<GroupResponse>)
    fun get(uuid: UUID): List<ContentResponse>
    fun set(uuid: UUID, response: List<ContentResponse>)
    fun getCount(uuid: UUID): Int
    fun setCount(uuid: UUID, count: Int)
    fun getDraft(key: UUID): String?
    fun setDraft(key: UUID, value: String?)
    fun getLineMalfunctionMapping(): LineMalfunctionMappingWrapper
    fun setLineMalfunctionMapping(response: Map<String, UUID>)

    data class LineMalfunctionMappingWrapper(
        val map: Map<String, UUID>,
        val timestamp: Long = System.currentTimeMillis(),
    ) {
        // The comparison is strict. With a timestamp of 1_000 and 5 MINUTES (300_000 ms), this
        // returns true only once the clock passes 301_000.
        fun isOlderThan(value: Long, unit: TimeUnit): Boolean {
            return timestamp + unit.toMillis(value) < System.currentTimeMillis()
        }
    }

    companion object {
        const val DIR_NAME_FEED = "feed"
        const val DIR_NAME_DRAFT = "draft"
    }
}
