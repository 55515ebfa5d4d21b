package de.rendavia.mobileservice.cartPrice.resource

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * Request that can be sent to the mobile service backend to calculate the cart price.
 */
@Serializable
@Resource("/index.php/mobileService/cartPrice")
class CartPriceResource
