package de.rendavia.networktime

import de.rendavia.networktime.model.TrustLevel

/**
 * The trust level of a time reference with its offsets in milliseconds: the network time is
 * elapsedRealtime + [elapsedRealtimeOffset], or System.currentTimeMillis() + [systemTimeOffset].
 */
data class SyncState(
    val trustLevel: TrustLevel,
    val elapsedRealtimeOffset: Long,
    val systemTimeOffset: Long,
)
