/*
 * Holds a user's profile as a kotlinx-serializable record, with nested lists of phone contacts and
 * postal addresses. Birthdate is converted through BirthdaySerializer rather than the default
 * LocalDate handling.
 */
package de.syrozo.core.account.data.entity

import de.torvero.common.vehicle.data.serializer.BirthdaySerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, customerid, contactphone or contactpostal is missing, because they have no
 * defaults; the nullable fields may be omitted and become null.
 */
@Serializable
data class UserInformation(
    val id: String,
    val customerid: Long,
    val email: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    @Serializable(with = BirthdaySerializer::class)
    val birthdate: LocalDate? = null,
    val contactphone: List<Contactphone>,
    val contactpostal: List<Contactpostal>,
    val imageid: String? = null,
    val birthName: String? = null,
    val birthPlace: String? = null,
    val birthCountry: String? = null,
    val emailConfirmed: Boolean? = null,
    val phoneNumberConfirmed: Boolean? = null
) {

    @Serializable
    data class Contactphone(
        val type: String,
        val number: String,
        val id: String? = null,
        val verification: String
    )

    @Serializable
    data class Contactpostal(
        val type: String,
        val postal: String,
        val city: String,
        val streetname: String,
        val streetnumber: String,
        val country: String,
        val id: String? = null,
        val userid: String? = null,
        val streetaddition: String? = null
    ) {
        /**
         * True only when all five address parts are non-empty; an address with city "" gives
         * false, while whitespace such as " " still counts as filled.
         */
        fun isNotEmpty() = streetname.isNotEmpty()
                && streetnumber.isNotEmpty()
                && country.isNotEmpty()
                && city.isNotEmpty()
                && postal.isNotEmpty()
    }
}
