/*
 * Picks between two fixed price values by comparing today's date with availableAt. price
 * re-evaluates on every read, so the switch needs no restart.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import java.time.LocalDate

class DTPriceConfiguration {
    companion object {
        val availableAt: LocalDate = LocalDate.of(2025, 1, 1)
        val currentPrice = 4900
        val increasedPrice = 5800

        val price : Int
            get() {
                return if (isIncreasedPrice) {
                    increasedPrice
                } else {
                    currentPrice
                }
            }

        val isIncreasedPrice : Boolean
            get() {
                return LocalDate.now().let {
                    // The check is inclusive: on availableAt itself isIncreasedPrice is already
                    // true and price returns increasedPrice.
                    it.isAfter(availableAt) || it.isEqual(availableAt)
                }
            }
    }
}
