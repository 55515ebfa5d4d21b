/*
 * Sealed unchecked exceptions that wrap the underlying cause of a download or sync failure; the
 * cause may be null.
 */
package de.torvero.common.error.entity

sealed class EosException(cause: Throwable? = null) : RuntimeException(cause) {
    data class DownloadError(override val cause: Throwable?) : EosException(cause = cause)
    data class SyncError(override val cause: Throwable?) : EosException(cause = cause)
}
