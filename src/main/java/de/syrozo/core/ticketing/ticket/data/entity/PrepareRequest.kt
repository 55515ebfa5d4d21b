/*
 * Serializable request that wraps a list of product options.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

@Serializable
public data class PrepareRequest(
	val products: List<ProductOption>,
)
