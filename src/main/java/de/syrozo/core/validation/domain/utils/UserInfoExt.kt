/*
 * Extension checks on UserInformation. Each returns true only when one group of profile fields is
 * filled: name and birthdate, age against a threshold, the first phone entry, or the first postal
 * address.
 */
package de.syrozo.core.validation.domain.utils

import de.torvero.common.data.util.ageCheck
import de.syrozo.core.account.data.entity.UserInformation

fun UserInformation.hasValidPersonalData(): Boolean {
    return firstname.isNullOrEmpty().not()
            && lastname.isNullOrEmpty().not()
            && birthdate != null
}

fun UserInformation.hasValidAge(age: Int): Boolean {
    // A null birthdate returns false before ageCheck is called, so ageCheck only receives a
    // non-null date.
    return birthdate != null && birthdate.ageCheck(age)
}

fun UserInformation.hasValidPhone(): Boolean {
    // Only the first phone entry is checked. An empty list returns false without indexing.
    return contactphone.isNotEmpty() && contactphone[0].number.length > 0
}

fun UserInformation.hasValidPostal(): Boolean {
    // Street name, number, postal code and city of the first address must all be non-empty. An
    // empty list short-circuits to false.
    return (contactpostal.isNotEmpty() && contactpostal[0].streetname.length > 0)
            && (contactpostal.isNotEmpty() && contactpostal[0].streetnumber.length > 0)
            && (contactpostal.isNotEmpty() && contactpostal[0].postal.length > 0)
            && (contactpostal.isNotEmpty() && contactpostal[0].city.length > 0)
}
