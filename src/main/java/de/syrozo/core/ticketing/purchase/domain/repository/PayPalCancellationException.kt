/*
 * A single shared Throwable instance, so handlers can match it by identity.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

object PayPalCancellationException: Throwable()
