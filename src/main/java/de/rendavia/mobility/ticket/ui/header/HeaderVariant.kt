package de.rendavia.mobility.ticket.ui.header

/**
 * What is shown above the ticket pages.
 */
sealed class HeaderVariant {
    data object None : HeaderVariant()

    /** The ticket's title with its validity line. */
    data class Title(val title: String, val subtitle: String) : HeaderVariant()
}
