/*
 * Exception type with no message or cause; callers tell it apart by class.
 */
package de.lorrerel.abo.feature.abo.domain.model.exception

class UserUnderagedException : Exception()
