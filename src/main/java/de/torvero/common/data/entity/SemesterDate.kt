package de.torvero.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A single calendar date within a semester, given as day, month and an offset
 * on the year.
 */
@Parcelize
@Serializable
data class SemesterDate(
    /**
     * Day-of-month component.
     */
    val day: Int,

    /**
     * Month component.
     */
    val month: Int,

    /**
     * Year offset, `0` if not given.
     */
    val yearOffset: Int = 0,
) : Parcelable
