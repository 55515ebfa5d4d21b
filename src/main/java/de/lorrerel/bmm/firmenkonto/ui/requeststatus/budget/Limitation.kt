/*
 * Budget cap: either Unlimited, carrying no value, or Limited with a maxValue.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget

import java.math.BigDecimal

sealed interface Limitation {
    object Unlimited : Limitation
    data class Limited(val maxValue: BigDecimal) : Limitation
}
