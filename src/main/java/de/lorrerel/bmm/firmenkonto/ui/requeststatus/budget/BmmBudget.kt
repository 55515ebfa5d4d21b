package de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget

import androidx.annotation.StringRes
import java.math.BigDecimal

/**
 * bmmBudgetTitleResId is a string resource id, not text; budgetDataUnit supplies the unit.
 */
data class BmmBudget(
    @StringRes val bmmBudgetTitleResId: Int,
    val spentValue: BigDecimal,
    val availableValueBudget: Limitation,
    val budgetDataUnit: BudgetDataUnit
)
