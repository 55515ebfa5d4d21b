/*
 * Declares a marker annotation with an optional note. Its SOURCE retention discards it during
 * compilation, so it cannot be read at runtime.
 */
package de.lorrerel.shared.utils

@Retention(AnnotationRetention.SOURCE)
@Target(
  AnnotationTarget.CLASS,
  AnnotationTarget.FUNCTION,
  AnnotationTarget.TYPE_PARAMETER,
  AnnotationTarget.PROPERTY,
  AnnotationTarget.FIELD,
  AnnotationTarget.EXPRESSION,
  AnnotationTarget.LOCAL_VARIABLE
)
annotation class WhiteLabelAppPendingTask(val todo: String = "")
