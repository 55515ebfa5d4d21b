/*
 * Holds one fare's adult and child prices, units and SKUs, plus net, city and category data; it
 * can be passed between Android components as a Parcelable and encoded with kotlinx.serialization.
 */
package de.torvero.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, parameters without defaults, such as net,
 * currency, fareAdult, unitsChild and wvgBuyable, must appear in decoded input, while defaulted
 * ones may be left out.
 */
@Parcelize
@Serializable
data class Fare(
        val id: String? = null,
        val productId: String = "",
        val net: String?,
        val city: String = "",
        val cityName: String = "",
        val currency: String?,
        val fareAdult: Double,
        val fareChild: Double,
        val unitName: String? = null,
        val unitsAdult: String?,
        val unitsChild: String?,
        val type: String? = null,
        val name: String? = null,
        val skuAdult: String? = null,
        val skuChild: String? = null,
        val categories: List<String> = listOf(),
        val wvgBuyable: Boolean,
        val externalStartId: String? = null,
        val externalEndId: String? = null,
        val ticketCode: String? = null,
        val priceLevelExternalRef: String? = null
) : Parcelable
