package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Combines all elements with an AND operation.
 */
class BooleanAndCombiner {
    /**
     * Both arguments arrive already evaluated, so && skips no work here.
     */
    suspend operator fun invoke(flag1: Boolean, flag2: Boolean): Boolean = flag1 && flag2
}
