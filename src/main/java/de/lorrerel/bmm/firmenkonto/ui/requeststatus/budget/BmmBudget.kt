package de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget

import androidx.annotation.StringRes
import java.math.BigDecimal

/**
 * name is a string resource id, not text; dataUnitSuffix supplies the unit.
 */
data class BmmBudget(
    @StringRes val name: Int,
    val consumed: BigDecimal,
    val limitation: Limitation,
    val dataUnitSuffix: BudgetDataUnit
)
