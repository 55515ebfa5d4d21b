package de.rendavia.mobility.core.exceptionhandling

/**
 * Turns the exceptions it knows into a [HandleResult]; returns null for any other.
 */
fun interface ExceptionUiHandler {
    fun handleException(throwable: Throwable): HandleResult?
}
