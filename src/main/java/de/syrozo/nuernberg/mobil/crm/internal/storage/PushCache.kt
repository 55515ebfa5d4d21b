/*
 * Persists one LocalNotificationConfig per UUID on disk as Gson JSON in a DiskLruCache store under
 * the app cache directory. Reads never throw to the caller: a missing entry and unreadable JSON
 * both yield a default config.
 */
package de.syrozo.nuernberg.mobil.crm.internal.storage

import android.content.Context
import com.google.gson.Gson
import com.jakewharton.disklrucache.DiskLruCache
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.LocalNotificationConfig
import timber.log.Timber
import java.io.File
import java.util.UUID

class PushCache(
    context: Context,
    private val gson: Gson
) {

    companion object {
        const val DIR_NAME_PUSH = "push"
        private const val SIZE = 50
    }


    private val cache: DiskLruCache


    init {
        val cacheDir = File(context.cacheDir, DIR_NAME_PUSH)
        try {
            cacheDir.mkdirs()
        } catch (t: Throwable) {}
        cache = DiskLruCache.open(cacheDir, 2, 1, SIZE * 1024 * 1024L)
    }


    fun get(uuid: UUID): LocalNotificationConfig {
        return try {
            // A missing key gives a null snapshot, so getString throws here and the catch returns
            // the default config.
            val json = cache[uuid.toString()].getString(0)
            gson.fromJson(json, LocalNotificationConfig::class.java)
        } catch (throwable: Throwable) {
            Timber.w(throwable, "failed to get push config from cache for $uuid")
            LocalNotificationConfig()
        }
    }


    fun set(uuid: UUID, config: LocalNotificationConfig) {
        // Serializing happens outside the try, so Gson errors reach the caller while disk errors
        // are only logged.
        val json = gson.toJson(config)
        try {
            val editor = cache.edit(uuid.toString())
            editor.set(0, json)
            editor.commit()
        } catch (t: Throwable) {
            Timber.e(t, "push $uuid save failed")
        }
    }

}
