package de.rendavia.ticketmanager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifies a ticket by its backend and its id within that backend.
 */
@Parcelize
data class TicketKey(val backend: String, val ticketId: String) : Parcelable
