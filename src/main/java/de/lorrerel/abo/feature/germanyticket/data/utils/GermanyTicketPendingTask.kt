/*
 * Defines a marker annotation that attaches a free-text note to code.
 */
package de.lorrerel.abo.feature.germanyticket.data.utils

/**
 * SOURCE retention drops the annotation during compilation, so reflection can never read it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.EXPRESSION,
    AnnotationTarget.LOCAL_VARIABLE,
)
annotation class GermanyTicketPendingTask(val todo: String = "")
