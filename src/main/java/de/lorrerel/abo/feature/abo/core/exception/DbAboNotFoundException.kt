/*
 * Carries no message or cause, so callers can tell it apart only by its type.
 */
package de.lorrerel.abo.feature.abo.core.exception

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "unused")
class DbAboNotFoundException : Exception()
