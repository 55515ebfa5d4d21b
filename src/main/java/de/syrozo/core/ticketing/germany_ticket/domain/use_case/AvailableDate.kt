/*
 * Holds month labels as strings and an optional minimum purchase date string, which is null by
 * default.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

data class AvailableDate(
    val months: List<String>,
    val minPurchaseDate: String? = null
)
