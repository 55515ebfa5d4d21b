/*
 * Models an amount in one of three parcelable, serializable shapes: a plain count, an adult/child
 * split with caps, or a fixed amount. The extension functions coerce any value, null included, to
 * one shape, using defaults rather than converting numbers.
 */
package de.torvero.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface Quantities : Parcelable {

    @Parcelize
    @Serializable
    data class Quantity(val value: Int) : Quantities

    @Parcelize
    @Serializable
    data class AdultChildQuantity(
        val adultsQuantity: Int,
        val childrenQuantity: Int,
        val maxAdults: Int,
        val maxChildren: Int,
    ) : Quantities

    @Parcelize
    @Serializable
    data object FixedQuantity : Quantities


}

/**
 * Only an existing Quantity keeps its value; other shapes and null become 0.
 */
fun Quantities?.quantity(): Quantities.Quantity = when (this) {
    is Quantities.Quantity -> this
    is Quantities.AdultChildQuantity -> Quantities.Quantity(0)
    is Quantities.FixedQuantity -> Quantities.Quantity(0)
    null -> Quantities.Quantity(0)
}

/**
 * Other shapes and null give one adult, no children, caps 1 and 0; Quantity(3) thus loses its 3.
 */
fun Quantities?.adultChildQuantity(): Quantities.AdultChildQuantity = when (this) {
    is Quantities.AdultChildQuantity -> this
    is Quantities.Quantity -> Quantities.AdultChildQuantity(1, 0, 1, 0)
    is Quantities.FixedQuantity -> Quantities.AdultChildQuantity(1, 0, 1, 0)
    null -> Quantities.AdultChildQuantity(1, 0, 1, 0)
}

fun Quantities?.fixedQuantity(): Quantities.FixedQuantity = when (this) {
    is Quantities.FixedQuantity -> this
    is Quantities.Quantity -> Quantities.FixedQuantity
    is Quantities.AdultChildQuantity -> Quantities.FixedQuantity
    null -> Quantities.FixedQuantity
}

/**
 * A split is zero only if both counts are 0; FixedQuantity and null never are.
 */
fun Quantities?.isZero(): Boolean = when (this) {
    is Quantities.Quantity -> this.value == 0
    is Quantities.AdultChildQuantity -> this.adultsQuantity == 0 && this.childrenQuantity == 0
    is Quantities.FixedQuantity -> false
    null -> false
}
