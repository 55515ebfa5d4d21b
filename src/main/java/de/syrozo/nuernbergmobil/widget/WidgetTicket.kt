/*
 * Models the entries a widget can show as a sealed, Parcelable hierarchy: Ticket requires a
 * backend and ticket id, while FastBuy and AllTickets default both to null.
 */
package de.syrozo.nuernbergmobil.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WidgetTicket : Parcelable {

    abstract val icon: Int
    abstract val title: String
    abstract val description: String
    /**
     * Nullable in the base type so Ticket can narrow backend and ticketId to non-null while the
     * other two subclasses may omit them.
     */
    abstract val backend: String?
    abstract val ticketId: String?

    @Parcelize
    data class Ticket(
        override val icon: Int,
        override val title: String,
        override val description: String,
        override val backend: String,
        override val ticketId: String
    ) : WidgetTicket()

    @Parcelize
    data class FastBuy(
        override val icon: Int,
        override val title: String,
        override val description: String,
        override val backend: String? = null,
        override val ticketId: String? = null
    ) : WidgetTicket()

    @Parcelize
    data class AllTickets(
        override val icon: Int,
        override val title: String,
        override val description: String,
        override val backend: String? = null,
        override val ticketId: String? = null
    ) : WidgetTicket()
}
