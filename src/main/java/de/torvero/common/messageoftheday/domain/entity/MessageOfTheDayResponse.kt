/*
 * Holds one message of the day, serializable with kotlinx and parcelable between Android
 * components.
 */
package de.torvero.common.messageoftheday.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Fields missing from input decode to their defaults: empty title and content, null id and
 * imageUrl.
 */
@Parcelize
@Serializable
data class MessageOfTheDayResponse(
    val id: Long? = null,
    val title: String? = "",
    val content: String? = "",
    val imageUrl: String? = null,
) : Parcelable
