/*
 * Holds eight fixed composable lambdas, each rendering AnimatedHorizontalProgressView with a set
 * title and a chosen consumed value, limitation and unit. Together they cover Limited budgets
 * below, at and above the maximum, zero consumption, fractional maxima and both units, plus two
 * Unlimited cases. The lambdas share no state and are built once, when the object is first
 * accessed, so they can be invoked in any order.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import java.math.BigDecimal.ZERO
import java.math.BigDecimal.valueOf

// Sample progress views for previews of AnimatedHorizontalProgressView.
@Suppress("ObjectPropertyName")
object `ComposableSingletons$BmmComposableKt` {
    /**
     * Ordinary Limited case: 95 of 600 minutes consumed, well under the maximum.
     */
    internal val `lambda-1` = composableLambdaInstance(-985540755, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = valueOf(95),
            limitation = Limitation.Limited(valueOf(600)),
            dataUnit = BudgetDataUnit.MIN
        )
    }
    
    /**
     * Consumption exceeds the maximum, 950 against 600, so the view receives a value above its
     * limit.
     */
    internal val `lambda-2` = composableLambdaInstance(-985540971, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = valueOf(950),
            limitation = Limitation.Limited(valueOf(600)),
            dataUnit = BudgetDataUnit.MIN
        )
    }
    
    /**
     * Boundary case where the consumed value equals the maximum exactly, 600 of 600.
     */
    internal val `lambda-3` = composableLambdaInstance(-985540563, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = valueOf(600),
            limitation = Limitation.Limited(valueOf(600)),
            dataUnit = BudgetDataUnit.MIN
        )
    }
    
    /**
     * Zero consumption against a fractional maximum; valueOf(double) goes through the double's
     * decimal string, so the limit is exactly 600.46.
     */
    internal val `lambda-4` = composableLambdaInstance(-985540024, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = ZERO,
            limitation = Limitation.Limited(valueOf(600.46)),
            dataUnit = BudgetDataUnit.MIN
        )
    }
    
    /**
     * Euro case just under a fractional maximum: 599 against 600.89, a gap of 1.89.
     */
    internal val `lambda-5` = composableLambdaInstance(-985539105, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = valueOf(599),
            limitation = Limitation.Limited(valueOf(600.89)),
            dataUnit = BudgetDataUnit.EUR
        )
    }
    
    /**
     * Euro case with nothing consumed against a whole-number maximum of 600.
     */
    internal val `lambda-6` = composableLambdaInstance(-985538693, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = ZERO,
            limitation = Limitation.Limited(valueOf(600)),
            dataUnit = BudgetDataUnit.EUR
        )
    }
    
    /**
     * Unlimited case with some consumption; Unlimited carries no maximum for the view to compare
     * against.
     */
    internal val `lambda-7` = composableLambdaInstance(-985538822, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = valueOf(95),
            limitation = Limitation.Unlimited,
            dataUnit = BudgetDataUnit.MIN
        )
    }
    
    /**
     * Unlimited case with zero consumption, built with valueOf(0) instead of ZERO; both have scale
     * 0 and compare equal.
     */
    internal val `lambda-8` = composableLambdaInstance(-985546649, false) @Composable {
        AnimatedHorizontalProgressView(
            title = "Mein VAG_Rad Verbrauch",
            consumedValue = valueOf(0),
            limitation = Limitation.Unlimited,
            dataUnit = BudgetDataUnit.MIN
        )
    }
}
