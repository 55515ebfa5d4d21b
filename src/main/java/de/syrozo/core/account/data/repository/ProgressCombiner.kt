package de.syrozo.core.account.data.repository

/**
 * Sets the email and bank flags of the given progress
 */
private fun combineProgress(
    isEmailCompleted: Boolean,
    hasPaymentDetails: Boolean,
    progress: UserValidationRepositoryImpl.UserInformationProgress
) = progress.copy(
    email = isEmailCompleted,
    bank = hasPaymentDetails
)
