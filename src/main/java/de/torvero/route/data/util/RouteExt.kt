/*
 * Post-processes routes from a routes response before display. Each partial route gets a duration
 * from its expected times, with scheduled times as fallback, and every route receives the
 * response-level warnings. mapProducts keeps the product mappings whose efaId matches a fare and
 * rewrites their parameters with the route's start and end station, a price level holding the
 * fare's city, and the route's zones. String helpers turn hour-and-minute text into a minute
 * label, and publicTransport picks the first leg served by a listed transport type.
 */
package de.torvero.route.data.util

import de.torvero.common.data.entity.Fare
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.TransportType
import java.time.Duration
import java.util.Locale
import kotlin.math.absoluteValue

fun List<Route>.prepareDuration() = map { it.prepareDuration() }

/**
 * Each route gets its own mutable copy of the response's warnings; when the response has none,
 * warnings become null.
 */
fun List<Route>.prepareWarnings(routesResponse: RoutesResponse) = map {
    it.copyAll {
        warnings = routesResponse.warnings?.toMutableList()
    }
}

/**
 * Assigns products on this route in place and returns the same instance; if the first or last
 * station is null, products stay as they were.
 */
infix fun Route.mapProducts(productMappings: List<ProductMappings>): Route {
    val from = firstStation
    val to = lastStation
    if (from != null && to != null) {
        products = fares
            .map { it.productId }
            .let {
                // Order follows productMappings, and a mapping appears once even if several fares
                // share its efaId.
                productMappings
                    .filter { product ->
                        product.efaId in it
                    }
            }
            .map {
                val product = it.product
                val parameters = product.parameters.toMutableList()
                // An existing EndStation is dropped even when the last station has no globalId, so
                // the product then carries no end station; the start station below is handled the
                // same way.
                parameters
                    .filterIsInstance<Product.Parameter.EndStation>()
                    .firstOrNull()
                    ?.let { endStation -> parameters.remove(endStation) }
                to.globalId?.let { globalId -> parameters.add(Product.Parameter.EndStation(globalId)) }

                parameters
                    .filterIsInstance<Product.Parameter.StartStation>()
                    .firstOrNull()
                    ?.let { startStation -> parameters.remove(startStation) }
                from.globalId?.let { globalId -> parameters.add(Product.Parameter.StartStation(globalId)) }
                parameters.addCityParam(it, fares)
                parameters.addZonesParam(this@mapProducts)

                it.copy(
                    product = product.copy(
                        parameters = parameters.toList()
                    )
                )
            }
    }
    return this
}

fun Route.prepareDuration(): Route =
    copyAll {
        partialRoutes = partialRoutes.map { partialRoute ->
            partialRoute.copy(
                duration = partialRoute.expectedDepartureDate?.let { departureDate ->
                    val arrivalDate = partialRoute.expectedArrivalDate ?: departureDate
                    // The absolute value makes the argument order irrelevant: departure 10:00 and
                    // arrival 10:25 give -25 minutes, stored as 25. An expected departure without
                    // an expected arrival yields 0 and skips the scheduled fallback.
                    Duration.between(arrivalDate, departureDate).toMinutes().absoluteValue.toFloat()
                } ?: partialRoute.departureDate?.let { departureDate ->
                    val arrivalDate = partialRoute.arrivalDate ?: departureDate
                    Duration.between(arrivalDate, departureDate).toMinutes().absoluteValue.toFloat()
                } ?: 0f
            )
        }
    }

private fun MutableList<Product.Parameter>.addZonesParam(route: Route) {
    // Appends without removing any Zone parameter already present.
    add(Product.Parameter.Zone(route.allZones))
}

private fun MutableList<Product.Parameter>.addCityParam(
    products: ProductMappings,
    fares: List<Fare>
) {
    products
        .product
        .parameters
        .filterIsInstance<Product.Parameter.PriceLevel>()
        .firstOrNull()
        ?.also { priceLevel ->
            val filtered = priceLevel
                .values
                .filter { value ->
                    when {
                        // Kept values are the single letters D, F and E in any case, plus three
                        // exact ids; all others are discarded.
                        value.id.uppercase(Locale.getDefault()) == "D" -> true
                        value.id.uppercase(Locale.getDefault()) == "F" -> true
                        value.id.uppercase(Locale.getDefault()) == "E" -> true
                        value.id == "PS_Auskunft_F" -> true
                        value.id == "PS_Auskunft_D" -> true
                        value.id == "PS_Auskunft_E" -> true
                        else -> false
                    }
                }
            // Nothing is added for a value when no fare has this mapping's efaId.
            filtered.forEach { value ->
                fares.firstOrNull { it.productId == products.efaId }?.also { fare ->
                    val list = value.parameters.toMutableList()
                    list.filterIsInstance<Product.Parameter.City>()
                        .firstOrNull()
                        ?.also { city -> list.remove(city) }

                    list.add(
                        Product.Parameter.City(
                            default = fare.city,
                            values = listOf(
                                Product.Parameter.Value(
                                    id = fare.city,
                                    label = fare.cityName
                                )
                            )
                        )
                    )
                    // Each kept value replaces the PriceLevel added before it, so only the last
                    // kept value remains as the single price level, defaulting to its own id.
                    this.filterIsInstance<Product.Parameter.PriceLevel>()
                        .firstOrNull()
                        ?.let { this.remove(it) }
                    this.add(
                        Product.Parameter.PriceLevel(
                            values = listOf(
                                Product.Parameter.Value(
                                    id = value.id,
                                    label = value.label,
                                    parameters = list
                                )
                            ),
                            default = value.id,
                        )
                    )
                    this.add(
                        Product.Parameter.City(
                            default = fare.city,
                            values = listOf(
                                Product.Parameter.Value(
                                    id = fare.city,
                                    label = fare.cityName
                                )
                            ),
                        )
                    )
                }
            }
        }
}

fun String.getDuration(): String {
    // Example: "00:07" splits into 00 and 07 and becomes "7 Min", "-00:05" loses its dash and
    // becomes "5 Min", and "01:20" is returned unchanged. A first part that is not an integer
    // throws NumberFormatException.
    val split = replace("-", "").split(":")
    val minutes = split[0].toInt()
    return if (minutes == 0) {
        split[1].prepareMinutes()
    } else {
        this
    }
}

private fun String.prepareMinutes(): String {
    // Only one leading zero is removed, so "00" becomes "0 Min" and "15" becomes "15 Min".
    return if (startsWith("0")) {
        replaceFirst("0", "") + " " + "Min"
    } else {
        "$this Min"
    }
}

fun Route.publicTransport() =
    partialRoutes.firstOrNull {
        setOf(
            TransportType.U_BAHN, TransportType.S_BAHN,
            TransportType.BUS, TransportType.TRAM,
            TransportType.REGIO_BUS, TransportType.TRAIN,
            TransportType.H_BAHN, TransportType.AST,
            TransportType.IC, TransportType.ICE
        ).contains(it.type)
    }
