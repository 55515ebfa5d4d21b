/*
 * Declares a suspending, callable contract that verifies a Germany ticket purchase and reports
 * through optional loading, success and error callbacks.
 */
package de.syrozo.core.validation.domain.use_case

import de.lorrerel.abo.AboApi

interface VerifyGermanyTicketPurchase {
    suspend operator fun invoke(
        onLoading: (() -> Unit)? = null,
        onSuccess: (result: AboApi.GermanyTicketPurchaseVerificationResult) -> Unit,
        onError: (error: Throwable) -> Unit
    )
}
