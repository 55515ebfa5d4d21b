/*
 * Models a ticket's state as a closed set of variants that share a TicketKey. Metadata is non-null
 * only in Available and throwable only in Error, so callers can read either field without matching
 * on the subtype.
 */
package de.rendavia.ticketmanager

sealed class TicketItem {
    abstract val ticketKey: TicketKey
    abstract val metadata: TicketMetadata?
    abstract val throwable: Throwable?

    val isLoading get() = this is Loading

    data class Loading(
        override val ticketKey: TicketKey
    ) : TicketItem() {
        /**
         * Inferred as Nothing?, which narrows the abstract TicketMetadata? override.
         */
        override val metadata = null

        override val throwable = null
    }

    data class Added(
        override val ticketKey: TicketKey
    ) : TicketItem() {
        override val metadata = null

        override val throwable = null
    }

    data class Available(
        override val ticketKey: TicketKey,
        override val metadata: TicketMetadata
    ) : TicketItem() {
        override val throwable = null
    }

    data class Error(
        override val ticketKey: TicketKey,
        override val throwable: Throwable
    ) : TicketItem() {
        override val metadata = null
    }
}
