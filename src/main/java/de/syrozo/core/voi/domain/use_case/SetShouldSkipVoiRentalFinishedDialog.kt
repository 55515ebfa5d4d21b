/*
 * Declares a callable use case that takes the boolean to store.
 */
package de.syrozo.core.voi.domain.use_case

interface SetShouldSkipVoiRentalFinishedDialog {
    operator fun invoke(skip: Boolean)
}
