/*
 * Gives a String its own Id type, kept apart from other strings.
 */
package de.torvero.common.data.entity

@JvmInline
value class Id(val value: String)
