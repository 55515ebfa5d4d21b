package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.utils.UserValidationInfo

/*
 *
 * Apply the missing data validation result to the user validation.
 * with the payment and age validation.
 *
 */
internal fun getResult(
    paymentResult: Result<Boolean>,
    dataResult: Result<UserValidationEffect>,
    ageResult: Result<Boolean>,
): Result<UserValidationInfo> {
    // Reads data, then payment, then age, so the first failing input becomes the returned failure.
    return runCatching {
        val dataValidation = dataResult.getOrThrow() // Missing data validation result.
        val missingPayment = paymentResult.getOrThrow() // Missing payment validation result.
        val underAge = ageResult.getOrThrow() // Age validation result.
        // Any data effect other than MissingData yields an empty list, so the caller sees no
        // missing data.
        val missingData = (
                dataValidation as? UserValidationEffect.MissingData
                )?.userValidationTypes.orEmpty() // Missing data types
        // Return the missing data types and the other validations applied in the same way.
        UserValidationInfo(missingData, missingPayment, underAge)
    }
}
