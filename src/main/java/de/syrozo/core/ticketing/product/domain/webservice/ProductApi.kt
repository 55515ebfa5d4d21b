/*
 * Fetches product data through the ticketing HTTP client with GET requests to relative paths,
 * deserializing each response body into a list of products or product mappings.
 */
package de.syrozo.core.ticketing.product.domain.webservice

import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import de.torvero.common.di.TicketingClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class ProductApi @Inject constructor(
    @TicketingClient private val client: HttpClient
) {
    suspend fun getProducts(): List<Product> = client.get("ticketing/products").body()
    suspend fun getProductMappings(): List<ProductMappings> = client.get("ticketing/productMappings").body()
}
