/*
 * Implements the product fetches by posting an empty JSON object to ProductResource through the
 * ClientProvider's Ktor client and wrapping the decoded ProductResponseDto with the numeric HTTP
 * status. The static variant first asks StaticRequestHandler for the "product" route using the
 * DTO's htaccess value, and it makes the live post only when that returns null.
 */
package de.rendavia.mobileservice.product

import de.rendavia.mobileservice.core.ClientProvider
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.core.staticrequest.StaticRequestHandler
import de.rendavia.mobileservice.product.dto.ProductResponseDto
import de.rendavia.mobileservice.product.dto.ProductStaticRequestDto
import de.rendavia.mobileservice.product.resource.ProductResource
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody

internal class ProductRequestHandlerImpl(
    private val client: ClientProvider,
    private val staticRequestHandler: StaticRequestHandler,
) : ProductRequestHandler {

    override suspend fun getAllProducts(): MobileServiceResponse.ResponseResult<ProductResponseDto> {
        val dat = client.client.post(ProductResource()) {
            setBody("{}")
        }
        return MobileServiceResponse.ResponseResult(dat.body<ProductResponseDto>(), dat.status.value)
    }

    override suspend fun getAllProductsStatic(dto: ProductStaticRequestDto): MobileServiceResponse.ResponseResult<ProductResponseDto> {
        val staticData = staticRequestHandler.getStatic(
            route = "product",
            htaccess = dto.htaccess,
            serializer = ProductResponseDto.serializer()
        )

        // A non-null static result is returned unchanged, so its status comes from
        // StaticRequestHandler and not from a live response; a null result leads to the network
        // call.
        return if (staticData != null) {
            staticData
        } else {
            getAllProducts()
        }
    }

    override suspend fun getStorableProducts(): MobileServiceResponse.ResponseResult<ProductResponseDto> {
        val dat = client.client.post(ProductResource()) {
            url {
                // The storable filter is sent only as a query parameter, and the body is the same
                // empty object that getAllProducts sends.
                parameters.append("storable", "true")
            }
            setBody("{}")
        }
        return MobileServiceResponse.ResponseResult(dat.body<ProductResponseDto>(), dat.status.value)
    }
}
