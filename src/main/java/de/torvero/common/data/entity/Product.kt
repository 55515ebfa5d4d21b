package de.torvero.common.data.entity

fun Product.toQuantities(): Quantities {
    // Only the first Quantity or AdultChildQuantity parameter counts, and later ones are ignored.
    // If there is neither, the result is FixedQuantity.
    return when (val parameter = parameters.firstOrNull {
        it is Product.Parameter.Quantity || it is Product.Parameter.AdultChildQuantity
    }) {
        is Product.Parameter.Quantity ->
            Quantities.Quantity(quantity = parameter.default)
        is Product.Parameter.AdultChildQuantity ->
            Quantities.AdultChildQuantity(
                adults = parameter.defaultAdults,
                children = parameter.defaultChildren,
                maxAdults = parameter.maxAdults,
                maxChildren = parameter.maxChildren,
            )
        else -> Quantities.FixedQuantity
    }
}
