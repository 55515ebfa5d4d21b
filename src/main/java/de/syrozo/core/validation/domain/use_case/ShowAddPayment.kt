/*
 * Declares a no-argument, non-suspending action that shows the add-payment prompt.
 */
package de.syrozo.core.validation.domain.use_case

interface ShowAddPayment {

    operator fun invoke()
}
