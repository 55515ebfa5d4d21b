package de.rendavia.networktime.model

import android.os.SystemClock

/**
 * A network time sync result: the network time is elapsedRealtime + [elapsedRealtimeOffset], or
 * System.currentTimeMillis() + [systemTimeOffset].
 */
data class TimeReference(
    val trustLevel: TrustLevel,
    val elapsedRealtimeOffset: Long,
    val systemTimeOffset: Long,
) {
    companion object {
        /** A reference that follows the device clock, used while no sync has happened. */
        fun invalidReference(): TimeReference = TimeReference(
            trustLevel = TrustLevel.NONE,
            elapsedRealtimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime(),
            systemTimeOffset = 0,
        )
    }
}
