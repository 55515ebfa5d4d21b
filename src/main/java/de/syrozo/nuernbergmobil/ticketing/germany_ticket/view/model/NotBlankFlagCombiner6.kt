package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Combines all elements with an AND operation.
 */
class NotBlankFlagCombiner6 {
    /**
     * Whitespace-only text such as "  " counts as missing and yields false.
     */
    suspend operator fun invoke(flag: Boolean, text: String): Boolean =
        flag && text.isNotBlank()
}
