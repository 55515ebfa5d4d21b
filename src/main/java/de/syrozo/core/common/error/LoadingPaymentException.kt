/*
 * Unchecked exception for a failed payment load that keeps the original throwable as its cause.
 */
package de.syrozo.core.common.error

class LoadingPaymentException(throwable: Throwable) : RuntimeException(throwable)
