/*
 * Units for budget values, each pairing a display suffix with a string resource shown for
 * unlimited budgets; EUR's suffix is the symbol of Germany's currency.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget

import androidx.annotation.StringRes
import de.lorrerel.bmm.R

import java.util.Currency
import java.util.Locale

enum class BudgetDataUnit(val suffix: String, @StringRes val unlimitedInfoRes: Int) {
    EUR(Currency.getInstance(Locale.GERMANY).symbol, R.string.bmm_info_unlimited),
    MIN(" Min.", R.string.bmm_info_unlimited)
}
