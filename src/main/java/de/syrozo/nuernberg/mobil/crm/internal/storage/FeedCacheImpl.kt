/*
 * Persists feed data as Gson JSON in two DiskLruCache stores under the app cache directory. The
 * main store shares one key space among the "feed" channel list, the "mapping" entry and content
 * lists keyed by UUID string; the second store holds drafts. Readers log through Timber and return
 * an empty result, -1 or null on a miss or a parse failure rather than throwing.
 */
package de.syrozo.nuernberg.mobil.crm.internal.storage

import android.content.Context

import com.google.gson.Gson
import com.jakewharton.disklrucache.DiskLruCache

import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse

import java.io.File
import java.util.UUID

import timber.log.Timber

class FeedCacheImpl internal constructor(
    context: Context,
    private val gson: Gson,
) : FeedCache {

    private val cache: DiskLruCache

    private val draftCache : DiskLruCache

    /**
     * Errors from creating the directories are swallowed, but DiskLruCache.open is still called,
     * and any IOException it throws propagates out of the constructor.
     */
    init {
        val dir  = File(context.cacheDir, FeedCache.DIR_NAME_FEED)
        val dirImages  = File(context.cacheDir, FeedCache.DIR_NAME_DRAFT)
        try {
            dir.mkdirs()
        } catch (e: Throwable) {
        }
        try {
            dirImages.mkdirs()
        } catch (e: Throwable) {
        }
        // Uses app version 1 and two values per entry: slot 0 holds the JSON and slot 1 a count
        // string. The draft store keeps only one value per entry.
        cache = DiskLruCache.open(dir, 1, 2, SIZE)
        draftCache = DiskLruCache.open(dirImages, 1, 1, DRAFT_SIZE)
    }

    companion object {
        private val SIZE = 50.MB
        private val DRAFT_SIZE  = 1.MB
    }

    override fun clear() {
        super.clear()
    }

    override fun getChannels(): Array<GroupResponse> {
        var cachedJSON: Array<GroupResponse>
        try {
            // A missing key makes get return null, and getString then throws inside use. As a
            // result, both a miss and bad JSON yield an empty array.
            val snapshot = cache.get("feed")
            val json = snapshot.use { it.getString(0) }
            cachedJSON = gson.fromJson(json, Array<GroupResponse>::class.java)
        } catch (t: Throwable) {
            Timber.w(t, "failed to get channels from cache")
            cachedJSON = emptyArray()
        }

        return cachedJSON
    }

    override fun setChannels(response: List<GroupResponse>) {
        val json = gson.toJson(response)
        try {
            // The editor is null while another edit of the same key is open; the resulting
            // exception lands in the catch, and the write is dropped.
            val editor = cache.edit("feed")
            editor.set(0, json)
            editor.set(1, "0")
            editor.commit()
        } catch (t: Throwable) {
            Timber.e(t, "channels save failed")
        }
    }

    override fun get(uuid: UUID): List<ContentResponse> {
        var cachedJSON: List<ContentResponse>
        try {
            // UUID.toString gives lowercase hex and hyphens, which fits DiskLruCache's key rules
            // and cannot collide with the fixed "feed" or "mapping" keys.
            val snapshot = cache.get(uuid.toString())
            val json = snapshot.use { it.getString(0) }
            cachedJSON = gson.fromJson(json, Array<ContentResponse>::class.java).toList()
        } catch (t: Throwable) {
            Timber.w(t, "failed to get list from cache for $uuid")
            cachedJSON = listOf()
        }

        return cachedJSON
    }

    override fun set(uuid: UUID, response: List<ContentResponse>) {
        val json = gson.toJson(response)
        try {
            val editor = cache.edit(uuid.toString())
            editor.set(0, json)
            // Storing the list size lets getCount answer without parsing JSON. For example, saving
            // 3 items writes "3", which is read back as 3.
            editor.set(1, response.size.toString())
            editor.commit()
            Timber.d("Saved " + uuid)
        } catch (t: Throwable) {
            Timber.e(t, "list for $uuid save failed")
        }
    }

    override fun getCount(uuid: UUID): Int {
        // Returns -1 when the entry is missing or slot 1 is not a number, which keeps that case
        // apart from a stored count of 0.
        return try {
            val snapshot = cache.get(uuid.toString())
            val string = snapshot.use { it.getString(1) }
            Integer.parseInt(string)
        } catch (t: Throwable) {
            -1
        }
    }

    override fun setCount(uuid: UUID, count : Int) {
        // Rewrites both slots, so any content list stored under this uuid is replaced along with
        // the count.
        val json = gson.toJson("[]")
        try {
            val editor = cache.edit(uuid.toString())
            editor.set(0, json)
            editor.set(1, count.toString())
            editor.commit()
            Timber.d("Saved $uuid")
        } catch (t: Throwable) {
            Timber.e(t, "list for $uuid save failed")
        }
    }

    override fun getLineMalfunctionMapping(): FeedCache.LineMalfunctionMappingWrapper {
        var cachedJSON: FeedCache.LineMalfunctionMappingWrapper
        try {
            val snapshot = cache.get("mapping")
            val json = snapshot.use { it.getString(0) }
            cachedJSON = gson.fromJson(
                json,
                FeedCache.LineMalfunctionMappingWrapper::class.java
            )
        } catch (t: Throwable) {
            Timber.w(t, "failed to get mappings from cache")
            // This fallback is stamped with the current time, so isOlderThan on a miss returns
            // false until the requested span has passed.
            cachedJSON = FeedCache.LineMalfunctionMappingWrapper(mapOf())
        }

        return cachedJSON
    }

    override fun setLineMalfunctionMapping(response: Map<String, UUID>) {
        // The wrapper takes its timestamp here, so a later read reports when the mapping was
        // saved.
        val json = gson.toJson(FeedCache.LineMalfunctionMappingWrapper(response))
        try {
            val editor = cache.edit("mapping")
            editor.set(0, json)
            editor.set(1, "0")
            editor.commit()
        } catch (t: Throwable) {
            Timber.e(t, "mapping save failed")
        }
    }

    override fun setDraft(key: UUID, value: String?) {
        // A null value removes the entry; any other value replaces slot 0.
        if (value == null) {
            draftCache.remove(key.toString())
        } else {
            val editor = draftCache.edit(key.toString())
            editor.set(0, value)
            editor.commit()
        }
        // Flushing after every change writes the journal to disk immediately.
        draftCache.flush()
    }

    override fun getDraft(key: UUID): String? {
        return try {
            val snapshot = draftCache.get(key.toString())
            // A missing draft leaves the snapshot null, and the exception this throws is turned
            // into a null result.
            snapshot.getString(0)
        } catch (t: Throwable) {
            null
        }
    }
}
