package de.rendavia.mobility.core.coroutines

import javax.inject.Qualifier

/**
 * Marks the coroutine context for computation work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ComputeContext
