/*
 * Maps a Quantities value to the matching ProductOption parameter; JvmName sets the class name
 * Java callers see to PrepareRequestKt.
 */
@file:JvmName("PrepareRequestKt")

package de.syrozo.core.ticketing.ticket.data.entity

import de.torvero.common.data.entity.Quantities

public fun Quantities.toProductOptionParameter(): ProductOption.Parameter {
	// FixedQuantity always becomes a quantity of 1.
	return when (this) {
		is Quantities.AdultChildQuantity -> ProductOption.Parameter.AdultChildQuantity(
			ProductOption.Parameter.AdultChildQuantity.QuantityValues(adultsQuantity, childrenQuantity)
		)

		is Quantities.FixedQuantity -> ProductOption.Parameter.Quantity(1)
		is Quantities.Quantity -> ProductOption.Parameter.Quantity(value)
	}
}
