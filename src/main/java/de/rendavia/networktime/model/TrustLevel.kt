package de.rendavia.networktime.model

/**
 * How far a time reference can be trusted, lowest first: [NONE] is the device clock, [PERSISTED]
 * a network time stored by an earlier run, [RUNTIME] a network time synced in this run.
 */
enum class TrustLevel {
    NONE,
    PERSISTED,
    RUNTIME;

    fun isAtLeast(other: TrustLevel): Boolean = ordinal >= other.ordinal
}
