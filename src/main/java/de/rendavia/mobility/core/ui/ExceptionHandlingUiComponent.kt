package de.rendavia.mobility.core.ui

import de.rendavia.mobility.core.exceptionhandling.ExceptionUiHandler

/**
 * Holds the app's [ExceptionUiHandler]s, asked in their order. The handlers are created on first
 * use.
 */
class ExceptionHandlingUiComponent(handlers: () -> Set<ExceptionUiHandler>) {
    val orderedExceptionHandlers: List<ExceptionUiHandler> by lazy { handlers().toList() }
}
