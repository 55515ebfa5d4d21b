/*
 * Declares a synchronous boolean query that callers invoke directly through its operator.
 */
package de.syrozo.core.voi.domain.use_case

interface GetShouldSkipVoiRentalFinishedDialog {
    operator fun invoke(): Boolean
}
