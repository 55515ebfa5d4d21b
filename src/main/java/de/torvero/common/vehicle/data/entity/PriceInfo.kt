/*
 * Tariff amounts are in whole cents; each field has a zero or null default, so it can be left out
 * when decoding.
 */
package de.torvero.common.vehicle.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being Parcelable, it can be put into Android bundles and intents.
 */
@Parcelize
@Serializable
data class PriceInfo(
    val startFeeCents: Int = 0,
    val rentingFeeCentsPerMinute: Int = 0,
    val dailyMaximum: DailyMax? = null,
    val potentialServiceFeeCents: Int = 0
) : Parcelable
