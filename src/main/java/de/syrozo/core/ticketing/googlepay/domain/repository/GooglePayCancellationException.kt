/*
 * One shared throwable that marks a cancelled payment sheet in an error State.
 */
package de.syrozo.core.ticketing.googlepay.domain.repository

object GooglePayCancellationException : Throwable()
