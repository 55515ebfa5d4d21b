/*
 * Holds debug and environment flags plus several version strings as one immutable value with
 * generated equals and copy.
 */
package de.torvero.common.config

/**
 * Only the last four properties have defaults, so callers may leave them out.
 */
data class CompileConfig(
    val isDebug: Boolean,
    val appVersion: String,
    val srsAppVersion: String,
    val versionInfo: String,
    val isProduction: Boolean,
    val isTestEnv: Boolean,
    val isDevEnv: Boolean,
    val messengerVersion: String = "",
    val bmmVersion: String = "",
    val aboVersion: String = "",
    val showNextBikeList: Boolean = false
)
