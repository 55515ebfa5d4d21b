package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Reports whether a value is present; the flag is ignored.
 */
class PresentValueCombiner {
    /**
     * Zero counts as present; only null yields false.
     */
    suspend operator fun invoke(flag: Boolean, value: Int?): Boolean = value != null
}
