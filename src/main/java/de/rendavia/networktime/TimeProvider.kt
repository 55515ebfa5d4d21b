package de.rendavia.networktime

import de.rendavia.networktime.model.TrustLevel
import java.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * Source of the current time, corrected by the last network time sync.
 */
interface TimeProvider {
    /** The trust level of the time reference currently in use. */
    val trustLevel: TrustLevel

    /** The current time. */
    val instant: Instant

    /** The state of the time reference, updated after every sync. */
    val syncState: Flow<SyncState>

    /** The time at the given [android.os.SystemClock.elapsedRealtime] value. */
    fun getInstantForElapsedRealtime(elapsedRealtime: Long): Instant

    /** Starts the first sync. Calling it again has no further effect. */
    fun startup()

    /**
     * Suspends until the time reference has at least the given [trustLevel], syncing if needed.
     * Throws [TimeSyncException] when the sync fails.
     */
    suspend fun ensureTrustLevel(trustLevel: TrustLevel)
}
