/*
 * Declares suspending product fetches: every product from a live request, every product preferring
 * a static copy chosen by the DTO, and storable products only, each returning a decoded body with
 * a status.
 */
package de.rendavia.mobileservice.product

import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.product.dto.ProductResponseDto
import de.rendavia.mobileservice.product.dto.ProductStaticRequestDto

interface ProductRequestHandler {

    suspend fun getAllProducts(): MobileServiceResponse.ResponseResult<ProductResponseDto>

    suspend fun getAllProductsStatic(dto: ProductStaticRequestDto): MobileServiceResponse.ResponseResult<ProductResponseDto>

    suspend fun getStorableProducts(): MobileServiceResponse.ResponseResult<ProductResponseDto>
}
