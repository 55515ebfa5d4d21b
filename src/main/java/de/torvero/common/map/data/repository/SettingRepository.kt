/*
 * Declares reading and writing one stored version string; reading may yield null.
 */
package de.torvero.common.map.data.repository

interface SettingRepository {

    fun version(): String?

    fun setVersion(version: String)
}
