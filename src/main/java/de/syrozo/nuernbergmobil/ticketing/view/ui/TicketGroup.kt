/*
 * Pairs a product type with the mutable list of products in it.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import de.torvero.common.data.entity.Product

data class TicketGroup(
  var category: Product.ProductType,
  var ticketsList: ArrayList<Product> = ArrayList()
)
