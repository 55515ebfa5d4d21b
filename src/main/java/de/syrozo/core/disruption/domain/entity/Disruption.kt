/*
 * Serializable disruption message whose five string fields are all nullable, so any may be absent.
 */
package de.syrozo.core.disruption.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class Disruption(
    val messageKategorie: String?,
    val messageText80: String?,
    val messageTextLang: String?,
    val messageTitle: String?,
    val messageSubTitle: String?
)
