/*
 * Checks contact data, names, IBANs, BIC needs and purchase options. The PurchaseOption checks
 * return true when a value the product requires is missing or invalid, so true marks an error
 * there. The String checks return true for valid input.
 */
package de.syrozo.core.common.util

import de.torvero.common.data.State
import de.torvero.common.data.entity.PurchaseOption
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import java.util.regex.Pattern

fun String.validateEmail(): Boolean {
    val emailPattern = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,12}$"

    val pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE)
    return pattern.matcher(this).find()
}

private val passwordRegex =
    "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*()_+\\-=\\[\\]{};':\"|,.<>\\/?]).{12,}\$".toRegex()

fun String.isValidPassword(): Boolean {
    return passwordRegex.matches(this)
}

/**
 * A plus is prepended, so the string must be only digits, must not start with 0, and must be 2 to
 * 48 digits long; for example 4930123 passes.
 */
fun String.validatePhoneNumber(): Boolean {
    val phoneNumberPattern = "^\\+[1-9]\\d{1,47}\$"


    val pattern = Pattern.compile(phoneNumberPattern)
    return pattern.matcher("+" + this).find()
}

fun String?.isValidFirstName(): Boolean {
    return !(this.isNullOrEmpty())
}

fun String?.isValidLastName(): Boolean {
    // Rejects null, an empty string or any name that contains a digit.
    return !(this.isNullOrEmpty()) && this?.matches(".*\\d.*".toRegex())?.not() ?: false
}

fun String?.validOrNullFirstName(): Boolean {
    return this == null || this.isNotEmpty()
}

/**
 * Unlike isValidLastName, null passes; && binds tighter than ||.
 */
fun String?.validOrNullLastName(): Boolean {
    return this == null || this.isNotEmpty() && !this.matches(".*\\d.*".toRegex())
}

fun PurchaseOption?.validateAuthorizationNumber(): Boolean {
    return this?.product?.authorizationNumberParam != null &&
            this?.authorizationNumber.isNullOrEmpty()
}

fun PurchaseOption?.validateMatriculationNumber(): Boolean {
    return this?.product?.matriculationNumberParam != null &&
            this?.matriculationNumber.isNullOrEmpty()
}

fun PurchaseOption?.validatePersonalizationFirstName(personalization: Personalization?): Boolean {
    return this?.product?.personalizationParam != null &&
            personalization?.firstName.isNullOrEmpty()
}

fun PurchaseOption?.validatePersonalizationLastName(personalization: Personalization?): Boolean {
    return this?.product?.personalizationParam != null &&
            personalization?.lastName.isNullOrEmpty()
}

fun PurchaseOption?.validatePersonalizationBirthday(personalization: Personalization?): Boolean {
    return this?.product?.personalizationParam != null &&
            personalization?.birthday == null
}

/**
 * True means the price is missing or not allowed. Data 0 yields true, except for the one product
 * id where it yields false, and a null state or null data always yields true.
 */
fun PurchaseOption?.validatePrice(price: State<Int?>?): Boolean {
    if (this?.product?.id == "SemesterticketBasis_direkt") {
        // A price of zero is allowed for this product
        return price?.data?.let { it >= 0 }?.not() ?: true
    }
    return price?.data?.let { it > 0 }?.not() ?: true
}

fun String?.isValidIban(): Boolean {
    if(this != null) {
        // Trim leading and trailing whitespace
        var iban = this.trim { it <= ' ' }
        iban = iban.replace(" ".toRegex(), "") // Remove white spaces
        if (iban.length < 15 || iban.length > 34) {
            // Check the length
            return false
        }
        if (!iban.matches("^[0-9A-Z]*\$".toRegex())) {
            // Check the format
            return false
        }
        // Moves the country code and check digits to the end before the mod-97 check; a valid IBAN
        // leaves remainder 1.
        val swapped = iban.substring(4) + iban.substring(0, 4)
        val num = swapped.toCharArray().map { it.code }

        // Each character is read as a base-36 digit; letters take two decimal places
        return num.fold(0) { acc, code ->
            val int = code.toChar().toString().toInt(36)
            val factor = when {
                int < 10 -> 10
                else -> 100
            }
            return@fold (acc * factor + int) % 97
        } == 1
    }
    return false
}

fun String.bicRequired(): Boolean {
    // True for codes outside AT and DE; a string of length 0 or 1 never needs a BIC.
    return this.length > 1 && !this.startsWith("AT") && !this.startsWith("DE")
}
