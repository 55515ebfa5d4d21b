package de.rendavia.mobileservice.product.resource

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Getting the products. */
@Serializable
@Resource("/index.php/mobileService/product")
class ProductResource
