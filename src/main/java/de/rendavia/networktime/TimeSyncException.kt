package de.rendavia.networktime

/**
 * Thrown when the time could not be brought to the requested trust level.
 */
open class TimeSyncException(
    message: String? = "Time sync failed",
    cause: Throwable? = null,
) : Exception(message, cause)
