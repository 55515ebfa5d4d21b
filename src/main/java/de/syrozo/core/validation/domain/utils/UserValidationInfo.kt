/*
 * Holds a user's validation failures. isValid is true only when no data is missing, payment is
 * present and the user is not underage.
 */
package de.syrozo.core.validation.domain.utils

import de.syrozo.core.validation.domain.entity.UserValidation

internal data class UserValidationInfo(val missingData: List<UserValidation> = arrayListOf(), val missingPayment: Boolean = false, val underAge: Boolean = false) {

    fun isValid(): Boolean {
        return missingData.isEmpty() && !missingPayment && !underAge
    }

}
