package de.torvero.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A time range within a semester, bounded by [start] and [end], together with
 * its [startDates].
 */
@Parcelize
@Serializable
data class SemesterInterval(
    /**
     * First date of this interval.
     */
    val start: SemesterDate,

    /**
     * Last date of this interval.
     */
    val end: SemesterDate,

    /**
     * Start dates belonging to this interval.
     */
    val startDates: List<SemesterDate>,
) : Parcelable
