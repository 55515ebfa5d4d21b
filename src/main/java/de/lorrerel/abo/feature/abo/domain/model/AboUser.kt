package de.lorrerel.abo.feature.abo.domain.model

import android.os.Parcelable
import com.soywiz.klock.Date
import kotlinx.parcelize.Parcelize

/**
 * Model für die verschiedenen Abos eines Users
 */
@Parcelize
data class AboUser(
        val birthDate: Date? = null,
        val iban: String? = null,
        val cardNumber: String? = null,
        val selectedAboType: AboType? = null,
        val customerNumber: String? = null
) : Parcelable
