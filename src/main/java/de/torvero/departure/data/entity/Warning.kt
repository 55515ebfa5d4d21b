/*
 * Serializable warning whose title and text are each null when omitted.
 */
package de.torvero.departure.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Warning(
    val title: String? = null,
    val text: String? = null
)
