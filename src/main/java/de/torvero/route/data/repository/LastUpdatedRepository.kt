/*
 * Declares saving and reading a single last-updated timestamp stored as a Long.
 */
package de.torvero.route.data.repository

interface LastUpdatedRepository {
    fun saveLastUpdated(lastUpdated: Long)
    fun getLatestLastUpdated(): Long
}
